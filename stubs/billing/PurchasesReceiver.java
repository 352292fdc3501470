// Stands in for the Play Billing library's purchases-updated receiver.
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import support.BillingHandler;

public final class PurchasesReceiver extends BroadcastReceiver {
    public boolean registered;
    public final BillingHandler handler;
    public final PlayBillingClient client;

    public PurchasesReceiver(BillingHandler handler, PlayBillingClient client) {
        this.handler = handler;
        this.client = client;
    }

    // The broadcast is only a signal (any app can send it): the purchases come from the bound store.
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.android.vending.billing.PURCHASES_UPDATED".equals(intent.getAction()) && client.isReady()) {
            client.queryOldPurchases();
        }
    }
}
