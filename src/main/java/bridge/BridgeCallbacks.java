/*
 * Receives the consent page's answer from a WebView script, records it, and closes the consent
 * form on the handler's thread. Of the injected collaborators, only storage, prefs, handler and
 * services are used by the callback.
 */
package bridge;

import android.app.Application;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import app.injection.AppContext;
import app.injection.AppDatabase;
import app.injection.PrefsHolder;
import app.injection.ServiceHolder;
import app.injection.StorageHolder;
import app.injection.TaskExecutor;

/** What the consent page's script calls: the answer is stored as status 3 and the form closes. */
public final class BridgeCallbacks {
    public final Application application;
    public final AppContext context;
    public final Handler handler;
    public final TaskExecutor executor;
    public final PrefsHolder prefs;
    public final AppDatabase database;
    public final StorageHolder storage;
    public final ServiceHolder services;

    public BridgeCallbacks(Application application, AppContext context, Handler handler, TaskExecutor executor, PrefsHolder prefs, AppDatabase database, StorageHolder storage, ServiceHolder services) {
        this.application = application;
        this.context = context;
        this.handler = handler;
        this.executor = executor;
        this.prefs = prefs;
        this.database = database;
        this.storage = storage;
        this.services = services;
    }

    /**
     * Methods exposed through JavascriptInterface are called on a WebView background thread, not
     * the UI thread, so the dialog dismissal is posted to the handler rather than done here.
     */
    @JavascriptInterface
    public void onConsentAnswer(String answer) {
        storage.answer = answer;
        // commit writes synchronously, so status 3 is already stored before the dismissal is even
        // posted.
        prefs.prefs.edit().putInt("consent_status", 3).commit();
        handler.post(() -> {
            // The form may be absent when the answer arrives; the null check turns the dismissal
            // into a no-op in that case.
            if (services.form != null) {
                services.form.dismiss();
            }
        });
    }
}
