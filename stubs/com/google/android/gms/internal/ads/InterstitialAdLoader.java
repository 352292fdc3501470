// Stands in for the ads SDK's interstitial loader: it never has an ad.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class InterstitialAdLoader {
    public final String adUnitId;

    public InterstitialAdLoader(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void load(AdRequestData request, InterstitialAdLoadCallback callback) {
        if (adUnitId == null || adUnitId.isBlank()) {
            throw new IllegalStateException("The ad unit ID must be set before loading an ad.");
        }
        callback.onAdFailedToLoad(3); // no fill
    }
}
