// Stands in for the ads SDK's app open ad loader: it never has an ad.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AppOpenAdLoader {
    public AppOpenAdLoader(Context context, AdLoadOptions options, AdRequestData request, int format) {
    }

    public void load(AppOpenAdLoadCallback callback) {
        callback.onAdFailedToLoad(3); // no fill
    }
}
