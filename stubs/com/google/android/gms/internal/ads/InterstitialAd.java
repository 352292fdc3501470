// Stands in for the ads SDK's interstitial ad; the stand-in never gets an ad to show.
package com.google.android.gms.internal.ads;

import android.app.Activity;

public final class InterstitialAd {
    /** What the ad returns to once it is closed. */
    public final Object container;

    public InterstitialAd(Object container) {
        this.container = container;
    }

    /** With no ad loaded nothing can be shown, so the failure route runs at once. */
    public void show(Activity activity, Runnable onFailedToShow, Runnable onDismissed) {
        onFailedToShow.run();
    }
}
