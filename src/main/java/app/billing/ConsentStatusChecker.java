/*
 * Runs after the consent form closes or fails to show: it reads the stored consent status and
 * hands the manager and splash helper on to ConsentManager.proceed.
 */
package app.billing;

import android.util.Log;
import android.view.View;

import app.injection.SheetHelper;

import support.ConsentManager;

import worldclock.weatherwidget.app.free.activities.SplashActivity;

public final class ConsentStatusChecker {
    public final ConsentManager consentInfo;
    public final SheetHelper splash;

    public final void checkConsentStatus() {
        ConsentManager manager = this.consentInfo;
        // Reads the status from shared preferences and uses 0 when no value has been stored yet.
        int status = manager.information.storage.prefs.getInt("consent_status", 0);
        SheetHelper splash = this.splash;
        // Only status 3 reveals the start text here; in every case the code still goes on to
        // proceed.
        if (status == 3) {
            Log.d("asdadaasdasdasad", "ontained");
            SplashActivity activity = (SplashActivity) splash.target;
            activity.binding.startText.setVisibility(View.VISIBLE);
            activity.binding.progressBar.setVisibility(View.GONE);
        }

        ConsentManager.proceed(manager, splash);
    }

    public ConsentStatusChecker(
            ConsentManager consentInfo,
            SheetHelper splash
    ) {
        this.consentInfo = consentInfo;
        this.splash = splash;
    }
}
