// Stands in for the ads SDK's interstitial loader (minified as uj): it never has an ad.
package com.google.android.gms.internal.ads;

import android.content.Context;

import u2.a_2;
import y2.d2_2;

public class uj {
    public final String adUnitId;

    public uj(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void d(d2_2 request, a_2 callback) {
        if (adUnitId == null || adUnitId.isBlank()) {
            throw new IllegalStateException("The ad unit ID must be set before loading an ad.");
        }
        callback.a(3); // no fill
    }
}
