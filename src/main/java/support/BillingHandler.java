/*
 * Reacts to the end of billing setup by recording in BillingConnector's static state whether the
 * client is usable and, on success, asking that client for the purchases it already holds. The
 * (Context, client) constructor also creates a PurchasesReceiver tied to this handler and that
 * client. The connector constructor ignores its connector and leaves receiver null.
 */
package support;

import android.content.Context;

import app.billing.BillingConnector;

import billing.PlayBillingClient;
import billing.PurchasesReceiver;
import billing.ResultInfo;

import com.google.android.gms.internal.play_billing.o_2;

/**
 * The billing setup listener; its (Context, client) form holds the client's purchases receiver.
 */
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

    // A finished setup asks the store for the purchases it already holds; they reach ActionCallback.onOldPurchases.
    public void onSetupFinished(ResultInfo result) {
        // Only code 0 counts as success; any other code leaves isInitialized false, so code that
        // checks the flag treats billing as unavailable.
        BillingConnector.isInitialized = result.code == 0;
        o_2.d("BillingClient", "Setup finished: " + result.code + " " + result.message);
        if (result.code == 0) {
            BillingConnector.billingClient.queryOldPurchases();
        }
    }
}
