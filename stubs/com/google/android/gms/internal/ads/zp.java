// Stands in for the ads SDK's rewarded loader (minified as zp): it never has an ad.
package com.google.android.gms.internal.ads;

import android.content.Context;

import y2.d2_2;

public class zp extends uj {
    public zp(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void b(d2_2 request, tc0 callback) {
        d(request, callback);
    }
}
