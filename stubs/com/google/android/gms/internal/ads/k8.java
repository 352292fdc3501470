// Stands in for the ads SDK's ad data (minified as k8): b gives a signal string that c appends to a URI.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

public final class k8 {
    public final Source b;

    public k8(Source b) {
        this.b = b;
    }

    public static Uri c(Uri uri, String data) throws l8 {
        if (TextUtils.isEmpty(data)) {
            throw new l8("No ad data");
        }
        return uri.buildUpon().appendQueryParameter("ad_data", data).build();
    }

    public interface Source {
        String e(Context context);
    }
}
