// Stands in for the ads SDK's interstitial load callback.
package com.google.android.gms.internal.ads;

public interface InterstitialAdLoadCallback {
    void onAdFailedToLoad(int errorCode); // the load failed with errorCode (3: no fill)
}
