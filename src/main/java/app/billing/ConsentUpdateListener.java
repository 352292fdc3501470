/*
 * Receives a loaded consent form and decides whether to show it. When the stored status equals
 * ConsentStatusStore.REQUIRED, it shows the form once in a full-screen, transparent,
 * non-cancelable dialog and leaves a ConsentStatusChecker to run when the dialog is dismissed. If
 * the form cannot be shown, the error is built and the checker runs at once. For any other status,
 * the splash screen goes straight to its start state.
 */
package app.billing;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import consent.ConsentDialogForm;
import consent.ConsentError;
import consent.ConsentStatusStore;
import consent.FormLifecycleCallbacks;
import app.injection.SheetHelper;

import listeners.FormLoadSuccessListener;

import support.ConsentManager;

import worldclock.weatherwidget.app.free.activities.SplashActivity;

public final class ConsentUpdateListener implements FormLoadSuccessListener {
    public final ConsentManager consentInfo;
    public final SheetHelper splash;

    @Override
    public final void onConsentInfoUpdated(ConsentDialogForm it) {
        ConsentManager manager = consentInfo;
        // The form is stored on the manager before any status check, so it is kept even when it is
        // not shown.
        manager.form = it;

        int status = manager.information.storage.prefs.getInt("consent_status", 0);
        SheetHelper splash = this.splash;
        if (status == ConsentStatusStore.REQUIRED) {

            Activity activity = manager.activity;
            ConsentStatusChecker consentStatusChecker = new ConsentStatusChecker(manager, splash);

            ConsentError error;
            // Must run on the main thread, since it creates and shows a Dialog; on any other
            // thread it throws before touching the form.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            ConsentDialogForm form = it;
            // compareAndSet makes only the first show attempt go ahead; every later call on the
            // same form gets error code 3.
            if (!form.showCalled.compareAndSet(false, true)) {
                error = new ConsentError(3, "ConsentForm#show can only be invoked once.");
            } else {
                // The lifecycle callbacks and the activity holder link the form to the activity
                // that shows it.
                FormLifecycleCallbacks callbacks = new FormLifecycleCallbacks(form, activity);
                form.application.registerActivityLifecycleCallbacks(callbacks);
                form.lifecycleCallbacks.set(callbacks);
                form.activityHolder.activity = activity;
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(form.webView);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    // The web view covers the screen over a fully transparent background.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The checker is called when the dialog is dismissed, so the status is only
                    // read after the user has answered.
                    form.dismissListener.set(consentStatusChecker);
                    dialog.show();
                    form.dialog = dialog;

                    // Tells the form's web content that it is now on screen; the return skips the
                    // error path below.
                    form.webView.evaluateJs("UMP_messagePresented", "");
                    return;

                }
                error = new ConsentError(3, "Activity with null windows is passed in.");
            }
            // Both error cases fall through here, and the status check runs at once instead of
            // waiting for a dismissal.
            error.build();
            consentStatusChecker.checkConsentStatus();

        } else {
            Log.d("asdadaasdasdasad", "consent not reuqired");
            SplashActivity activity = (SplashActivity) splash.target;
            activity.binding.startText.setVisibility(View.VISIBLE);
            activity.binding.progressBar.setVisibility(View.GONE);
        }
    }

    public ConsentUpdateListener(
            ConsentManager consentInfo, SheetHelper splash
    ) {
        this.consentInfo = consentInfo;
        this.splash = splash;
    }
}
