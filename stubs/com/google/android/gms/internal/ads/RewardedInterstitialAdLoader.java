// Stands in for the ads SDK's rewarded interstitial loader: it never has an ad.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class RewardedInterstitialAdLoader extends RewardedAdLoader {
    public RewardedInterstitialAdLoader(Context context, String adUnitId) {
        super(context, adUnitId);
    }
}
