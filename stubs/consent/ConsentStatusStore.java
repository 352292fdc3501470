// Stands in for the consent SDK's consent information: the status kept in preferences, and the form loader.
package consent;

import android.app.Application;

import app.injection.AppComponentProvider;
import app.injection.AppExecutors;
import app.injection.DatabaseProvider;
import app.injection.PrefsHolder;
import app.injection.Provider;
import app.injection.ServiceHolder;
import app.injection.SheetHelper;
import app.injection.StorageHolder;
import app.injection.WebBridge;
import app.injection.WebBridgeProvider;
import appcontext.ContextProvider;
import listeners.FormLoadFailureListener;
import listeners.FormLoadSuccessListener;

public final class ConsentStatusStore {
    /** Status 2: consent is required and not yet given; 3: obtained. */
    public static final int REQUIRED = 2;

    public final Application application;
    public final PrefsHolder storage;
    public final ServiceHolder services;
    public final WebBridgeProvider webBridges;

    public ConsentStatusStore(Application application) {
        this.application = application;
        ContextProvider app = new ContextProvider(application);
        Provider prefs = single(() -> new PrefsHolder(application));
        Provider services = single(ServiceHolder::new);
        AppComponentProvider component = new AppComponentProvider(app, app, prefs, new DatabaseProvider(app), single(StorageHolder::new), services);
        this.webBridges = new WebBridgeProvider(app, component);
        this.storage = (PrefsHolder) prefs.provide();
        this.services = (ServiceHolder) services.provide();
    }

    static Provider single(Provider source) {
        return (Provider) new SheetHelper(source, 0).provide();
    }

    /** Settles the status off the main thread, then builds the form on it. */
    public void loadForm(FormLoadSuccessListener onLoaded, FormLoadFailureListener onFailed) {
        AppExecutors.backgroundExecutor.execute(() -> {
            if (!storage.prefs.contains("consent_status")) {
                storage.prefs.edit().putInt("consent_status", REQUIRED).commit();
            }
            AppExecutors.mainHandler.post(() -> {
                ConsentDialogForm form;
                try {
                    form = new ConsentDialogForm(application, (WebBridge) webBridges.provide());
                } catch (RuntimeException e) {
                    onFailed.onConsentFormLoadFailure(new ConsentError(1, String.valueOf(e)).build());
                    return;
                }
                services.form = form;
                onLoaded.onConsentInfoUpdated(form);
            });
        });
    }
}
