// Stands in for the Play Billing library's connection to the store's billing service.
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import support.BillingHandler;

public final class BillingServiceConnection implements ServiceConnection {
    public final PlayBillingClient client;
    public final BillingHandler listener;

    public BillingServiceConnection(PlayBillingClient client, BillingHandler listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.service = service;
        client.connectionState = 2;
        listener.onSetupFinished(BillingResponses.ok);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.service = null;
        // No disconnect callback here; Play Billing calls onBillingServiceDisconnected.
        client.connectionState = 0;
    }
}
