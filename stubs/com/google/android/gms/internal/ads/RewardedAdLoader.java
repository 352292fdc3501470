// Stands in for the ads SDK's rewarded loader: it never has an ad.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class RewardedAdLoader extends InterstitialAdLoader {
    public RewardedAdLoader(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void load(AdRequestData request, RewardedAdLoadCallback callback) {
        super.load(request, callback);
    }
}
