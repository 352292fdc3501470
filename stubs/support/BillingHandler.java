// Stands in for the billing setup listener and the Play Billing library's holder of the purchases receiver.
package support;

import android.content.Context;

import app.billing.BillingConnector;

import billing.PlayBillingClient;
import billing.PurchasesReceiver;
import billing.ResultInfo;

import com.google.android.gms.internal.play_billing.o_2;

public final class BillingHandler {
    public Object receiver;
    public Object context;

    public BillingHandler(BillingConnector connector, Context context) {
        this.context = context;
    }

    public BillingHandler(Context context, PlayBillingClient client) {
        this.context = context;
        receiver = new PurchasesReceiver(this, client);
    }

    public void onSetupFinished(ResultInfo result) {
        BillingConnector.isInitialized = result.code == 0;
        o_2.d("BillingClient", "Setup finished: " + result.code + " " + result.message);
    }
}
