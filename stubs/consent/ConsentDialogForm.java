// Stands in for the consent SDK's consent form: a page in the app's WebBridge whose answer reaches the bridge.
package consent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.billing.ConsentStatusChecker;
import app.injection.WebBridge;

public final class ConsentDialogForm {
    static final String PAGE = "<html><body><p>We use your data to show the weather where you are and ads.</p>"
            + "<button onclick=\"consent.onConsentAnswer('accept')\">Accept</button> "
            + "<button onclick=\"consent.onConsentAnswer('reject')\">Reject</button></body></html>";

    public final AtomicBoolean showCalled = new AtomicBoolean(false);
    public final Application application;
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final ActivityRef activityHolder = new ActivityRef();
    public final WebBridge webView;
    public final AtomicReference<ConsentStatusChecker> dismissListener = new AtomicReference<>();
    public Dialog dialog;

    public ConsentDialogForm(Application application, WebBridge webView) {
        this.application = application;
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(webView.bridge, "consent");
        webView.loadData(PAGE, "text/html", "utf-8");
    }

    /** Closes the form and tells the dismiss listener once. */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        FormLifecycleCallbacks callbacks = lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        activityHolder.activity = null;
        ConsentStatusChecker listener = dismissListener.getAndSet(null);
        if (listener != null) {
            listener.checkConsentStatus();
        }
    }

    public static final class ActivityRef {
        public Activity activity;
    }
}
