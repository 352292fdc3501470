// Stands in for the ads SDK's rewarded interstitial loader (minified as gq): it never has an ad.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class gq extends zp {
    public gq(Context context, String adUnitId) {
        super(context, adUnitId);
    }
}
