// Stands in for the ads SDK's app open ad loader (minified as xn): it never has an ad.
package com.google.android.gms.internal.ads;

import android.content.Context;

import s2.b_2;
import w1.e_2;
import y2.d2_2;

public final class xn {
    public xn(Context context, b_2 options, d2_2 request, int format) {
    }

    public void n(e_2 target) {
        target.a(3); // no fill
    }
}
