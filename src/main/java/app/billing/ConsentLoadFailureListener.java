/*
 * Handles a failed consent form load by logging the error and moving the splash screen from its
 * loading state to its start state.
 */
package app.billing;

import android.util.Log;
import android.view.View;

import billing.ResultInfo;

import app.injection.SheetHelper;

import listeners.FormLoadFailureListener;

import worldclock.weatherwidget.app.free.activities.SplashActivity;

public final class ConsentLoadFailureListener implements FormLoadFailureListener {
    public final SheetHelper splash;

    @Override
    public final void onConsentFormLoadFailure(ResultInfo it) {
        Log.d("asdadaasdasdasad", "load consent failed $it");

        // The helper's target is assumed to be the SplashActivity, and the cast throws if it is
        // anything else.
        SplashActivity activity = (SplashActivity) splash.target;
        activity.binding.startText.setVisibility(View.VISIBLE);
        activity.binding.progressBar.setVisibility(View.GONE);
    }

    public ConsentLoadFailureListener(
            SheetHelper splash
    ) {
        this.splash = splash;
    }
}
