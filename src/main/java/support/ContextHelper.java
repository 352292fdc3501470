/*
 * Caches the premium flag from the private "billing" preferences and writes any change back to
 * them. The three-argument form also forwards purchase updates to ActionCallback, using the
 * connector it stores.
 */
package support;

import android.content.Context;
import android.content.SharedPreferences;

import app.billing.BillingConnector;
import app.clock.ui.ActionCallback;

import java.util.List;

/**
 * Keeps whether the user is premium; its kind 16 form is the billing client's purchases listener.
 */
public final class ContextHelper {
    public final Context context;
    public BillingConnector connector;
    /**
     * Stays false until init is called, even when the stored value is true.
     */
    public boolean premium;

    public ContextHelper(Context context) {
        this.context = context;
    }

    /**
     * kind is accepted but not stored.
     */
    public ContextHelper(BillingConnector connector, Context context, int kind) {
        this(context);
        this.connector = connector;
    }

    public void init() {
        // A missing key reads as false, so an install with nothing stored starts out not premium.
        premium = prefs().getBoolean("premium", false);
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
        // The in-memory flag is updated first because apply writes asynchronously; this instance
        // sees the change at once.
        prefs().edit().putBoolean("premium", premium).apply();
    }

    // onOldPurchases reads only the target (the connector), so the callback's kind plays no part.
    public void onPurchasesUpdated(List purchases) {
        new ActionCallback(connector, 16).onOldPurchases(purchases);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("billing", Context.MODE_PRIVATE);
    }
}
