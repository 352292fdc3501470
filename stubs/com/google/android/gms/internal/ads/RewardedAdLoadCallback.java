// Stands in for the ads SDK's rewarded load callback.
package com.google.android.gms.internal.ads;

public interface RewardedAdLoadCallback extends InterstitialAdLoadCallback {
}
