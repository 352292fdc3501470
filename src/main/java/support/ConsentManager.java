/*
 * Holds the activity and a ConsentStatusStore built from its application, and starts a form load
 * whose success and failure results go to two listeners bound to the splash helper.
 */
package support;

import android.app.Activity;

import app.billing.ConsentLoadFailureListener;
import app.billing.ConsentUpdateListener;
import app.injection.SheetHelper;

import consent.ConsentDialogForm;
import consent.ConsentStatusStore;

/** Asks the consent SDK for its form and hands it to the splash's consent listeners. */
public final class ConsentManager {
    public final Activity activity;
    public final ConsentStatusStore information;
    public ConsentDialogForm form;

    public ConsentManager(Activity activity) {
        this.activity = activity;
        this.information = new ConsentStatusStore(activity.getApplication());
    }

    /** Loads the consent form (again); the listeners show it while consent is still required. */
    public static void proceed(ConsentManager manager, SheetHelper splash) {
        // Each call builds fresh listeners around the same manager and splash helper, so repeated
        // calls start independent loads.
        manager.information.loadForm(new ConsentUpdateListener(manager, splash), new ConsentLoadFailureListener(splash));
    }
}
