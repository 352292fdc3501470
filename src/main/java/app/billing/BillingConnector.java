/*
 * Starts a connection to the Play Store billing service through one static PlayBillingClient that
 * every instance shares. The constructor builds that client only when none exists yet and then
 * calls connect. connect first checks the client's connectionState and answers a ready, connecting
 * (state 1) or closed (state 3) client at once through a BillingHandler's onSetupFinished.
 * Otherwise it marks the client as connecting, registers the purchase-update receiver once, and
 * binds to the Play Store service. A failed lookup or bind resets the state to 0 and reports
 * serviceUnavailable with a code that tells which step failed.
 */
package app.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;

import billing.BillingResponses;
import billing.BillingServiceConnection;
import billing.PlayBillingClient;
import billing.PurchasesReceiver;
import billing.ResultInfo;

import com.google.android.gms.internal.play_billing.o_2;
import com.google.android.gms.internal.play_billing.p_2;

import compat.ReceiverCompat;

import java.util.List;

import support.BillingHandler;
import support.BillingLogger;
import support.ContextHelper;

public final class BillingConnector {
    /**
     * Static, so all connectors share one client, and every constructor after the first skips
     * setup.
     */
    public static PlayBillingClient billingClient;
    public static Boolean isInitialized = false;
    public final ContextHelper helper;

    public BillingConnector(Context context) {
        helper = new ContextHelper(context);
        helper.init();

        // Only the first connector creates the client and connects; later connectors only run
        // helper.init on their own helper.
        if (billingClient == null) {
            ContextHelper listener = new ContextHelper(this, context, 16);
            billingClient = new PlayBillingClient(context, listener);
            connect(context);
        }


    }

    public final void connect(Context context) {
        PlayBillingClient billingClient = BillingConnector.billingClient;
        // Receives every setup outcome from this call, whether it is answered here at once or
        // later through the service connection.
        BillingHandler listener = new BillingHandler(this, context);
        // A ready client is reported as ok without binding again.
        if (billingClient.isReady()) {
            o_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            billingClient.logger.logInfo(p_2.q0(6));
            listener.onSetupFinished(BillingResponses.ok);
            return;
        }

        int state = billingClient.connectionState;
        // Stays 1 only when the resolved service has no ServiceInfo; every other failure below
        // overwrites it before the shared failure path at the end.
        int errorCode = 1;
        if (state == 1) {
            o_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
            BillingLogger logger = billingClient.logger;
            ResultInfo result = BillingResponses.alreadyConnecting;
            logger.logError(p_2.X(37, 6, result));
            listener.onSetupFinished(result);
            return;
        }

        if (state == 3) {
            o_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            BillingLogger closedLogger = billingClient.logger;
            ResultInfo closedResult = BillingResponses.clientClosed;
            closedLogger.logError(p_2.X(38, 6, closedResult));
            listener.onSetupFinished(closedResult);
            return;
        }

        // Set before binding, so a second connect call made meanwhile takes the state 1 branch;
        // the failure path resets it to 0.
        billingClient.connectionState = 1;
        BillingHandler receiverHandler = billingClient.receiverHandler;
        // getClass() throws NullPointerException here if the client has no receiver handler,
        // before anything is registered.
        receiverHandler.getClass();
        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        PurchasesReceiver receiver = (PurchasesReceiver) receiverHandler.receiver;
        Context receiverContext = (Context) receiverHandler.context;
        // The registered flag keeps repeated connect calls from registering the same receiver
        // twice.
        if (!receiver.registered) {
            // Android 13 (API 33) and later register through ReceiverCompat; older versions call
            // Context.registerReceiver directly.
            if (Build.VERSION.SDK_INT >= 33) {
                BillingHandler handler = receiver.handler;
                ReceiverCompat.registerReceiver(receiverContext, (PurchasesReceiver) handler.receiver, intentFilter);
            } else {
                BillingHandler handler = receiver.handler;
                receiverContext.registerReceiver((PurchasesReceiver) handler.receiver, intentFilter);
            }
            receiver.registered = true;
        }

        o_2.d("BillingClient", "Starting in-app billing setup.");
        // The connection holds the listener, so the outcome of a successful bind is reported
        // through it and not in this method.
        billingClient.serviceConnection = new BillingServiceConnection(billingClient, listener);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // Looks up the Play Store's billing bind service and uses only the first match.
        List<ResolveInfo> queryIntentServices = billingClient.context.getPackageManager().queryIntentServices(intent, 0);
        if (queryIntentServices == null || queryIntentServices.isEmpty()) {
            errorCode = 41;
        } else {
            ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
            if (serviceInfo != null) {
                String packageName = serviceInfo.packageName;
                String serviceName = serviceInfo.name;
                if ("com.android.vending".equals(packageName) && serviceName != null) {
                    Intent intent2 = new Intent(intent);
                    intent2.setComponent(new ComponentName(packageName, serviceName));
                    intent2.putExtra("playBillingLibraryVersion", billingClient.libraryVersion);
                    Context bindContext = billingClient.context;
                    BillingServiceConnection connection = billingClient.serviceConnection;
                    // Flag 1 is Context.BIND_AUTO_CREATE; on success the method returns with the
                    // state still 1 and the result arrives later through the connection.
                    if (!bindContext.bindService(intent2, connection, 1)) {
                        o_2.e("BillingClient", "Connection to Billing service is blocked.");
                        errorCode = 39;
                    } else {
                        o_2.d("BillingClient", "Service was bonded successfully.");
                        return;
                    }
                } else {
                    o_2.e("BillingClient", "The device doesn't have valid Play Store.");
                    errorCode = 40;
                }
            }
        }

        // Reached after any failed step, with code 41 for no matching service, 40 for a service
        // outside com.android.vending or without a name, 39 for a refused bind, and 1 for a match
        // without ServiceInfo.
        billingClient.connectionState = 0;
        o_2.d("BillingClient", "Billing service unavailable on device.");
        BillingLogger unavailableLogger = billingClient.logger;
        ResultInfo unavailableResult = BillingResponses.serviceUnavailable;
        unavailableLogger.logError(p_2.X(errorCode, 6, unavailableResult));
        listener.onSetupFinished(unavailableResult);

    }
}
