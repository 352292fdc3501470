/*
 * Robolectric tests for BillingConnector's setup path. With no store service, setup ends
 * unavailable. A bound store that returns a purchase turns premium on. Connecting while the client
 * is connecting or closed logs distinct records. BillingConnector keeps the client and its
 * initialized flag in statics, so both are reset before each test to keep one test from leaking
 * into the next. Assertions read the client's logger records and the premium flag stored through
 * ContextHelper.
 */
package app.billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import billing.PlayBillingClient;
import billing.PurchasesReceiver;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.ContextHelper;
import worldclock.weatherwidget.app.free.activities.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        BillingConnector.billingClient = null;
        BillingConnector.isInitialized = false;
    }

    /**
     * Reads premium through a fresh ContextHelper, so it reflects the stored preference rather
     * than the in-memory flag of some other instance.
     */
    boolean premium() {
        ContextHelper helper = new ContextHelper(app);
        helper.init();
        return helper.premium;
    }

    String lastRecord() {
        List<String> records = BillingConnector.billingClient.logger.records;
        // Newest record; this throws if nothing has been logged yet.
        return records.get(records.size() - 1);
    }

    @Test
    public void withoutStoreSetupEndsUnavailableAndNotPremium() {
        // Building and setting up the splash activity is what creates the connector and the static
        // client in this test.
        BillingConnector connector = Robolectric.buildActivity(SplashActivity.class).setup().get().billingConnector;
        assertEquals("error 41 op 6 response 2", lastRecord());
        assertEquals(0, BillingConnector.billingClient.connectionState);
        assertFalse(BillingConnector.isInitialized);
        assertFalse(premium());
        // A further connect on the disconnected client registers the purchases receiver. The
        // expected one-item list confirms exactly one PurchasesReceiver, registered with
        // RECEIVER_EXPORTED.
        connector.connect(app);
        assertEquals(List.of(Context.RECEIVER_EXPORTED), shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof PurchasesReceiver).map(w -> w.flags & Context.RECEIVER_EXPORTED).toList());
    }

    @Test
    public void boundStoreReportsPremiumPurchase() {
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "Store";
        // Makes the store's bind intent resolve, so the client finds a service to bind to.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "Store"), new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The binder answers every transaction code with this same one-item list of a JSON
                // purchase record.
                reply.writeStringList(List.of("{\"productIds\":[\"wifipasswordshare.freewifipasswordskey.wifibridge.wifikeymaster\"]}"));
                return true;
            }
        });
        new BillingConnector(app);
        // Service binding and the setup callback are delivered through the main looper, so it is
        // drained before readiness is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BillingConnector.billingClient.isReady());
        assertTrue(BillingConnector.isInitialized);
        assertTrue(premium());
    }

    @Test
    public void connectingAndClosedClientsGiveErrors() {
        BillingConnector connector = new BillingConnector(app);
        PlayBillingClient client = BillingConnector.billingClient;
        // Forcing state 1 and then state 3 drives connect into two refusal branches without
        // binding anything; the state is still 3 afterwards, so connect leaves a closed client
        // closed.
        client.connectionState = 1;
        connector.connect(app);
        assertEquals("error 37 op 6 response 5", lastRecord());
        client.connectionState = 3;
        connector.connect(app);
        assertEquals("error 38 op 6 response 5", lastRecord());
        assertEquals(3, client.connectionState);
    }
}
