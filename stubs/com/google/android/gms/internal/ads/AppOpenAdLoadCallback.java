// Stands in for the ads SDK's app open load callback.
package com.google.android.gms.internal.ads;

public interface AppOpenAdLoadCallback {
    void onAdFailedToLoad(int errorCode); // the load failed with errorCode (3: no fill)
}
