// Stands in for the Play Billing library's BillingClient: connection state, the bound store and its purchases.
package billing;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.o_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import support.BillingHandler;
import support.BillingLogger;
import support.ContextHelper;

public final class PlayBillingClient {
    public final Context context;
    public final ContextHelper listener;
    public final BillingLogger logger = new BillingLogger();
    public final BillingHandler receiverHandler;
    public final String libraryVersion = "stand-in";
    // 0 idle, 1 connecting, 2 connected, 3 closed
    public int connectionState;
    public BillingServiceConnection serviceConnection;
    public IBinder service;

    public PlayBillingClient(Context context, ContextHelper listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        receiverHandler = new BillingHandler(this.context, this);
    }

    public boolean isReady() {
        return connectionState == 2 && service != null;
    }

    // Asks the bound store (transaction 1) for the purchases it holds, as JSON strings, and hands them to the listener.
    public void queryOldPurchases() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeString(context.getPackageName());
            // One call and no paging here; Play Billing repeats getPurchases with a continuation
            // token until none is left.
            if (service.transact(1, data, reply, 0)) {
                List<Purchase> purchases = new ArrayList<>();
                for (String json : reply.createStringArrayList()) {
                    purchases.add(new Purchase(json));
                }
                listener.onPurchasesUpdated(purchases);
            }
        } catch (RemoteException | JSONException e) {
            o_2.e("BillingClient", "Querying purchases failed: " + e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
