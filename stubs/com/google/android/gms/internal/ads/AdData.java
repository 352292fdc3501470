// Stands in for the ads SDK's ad data: its source gives a signal string that appendSignals adds to a URI.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

public final class AdData {
    public final Source source;

    public AdData(Source source) {
        this.source = source;
    }

    public static Uri appendSignals(Uri uri, String signals) throws AdDataException {
        if (TextUtils.isEmpty(signals)) {
            throw new AdDataException("No ad data");
        }
        return uri.buildUpon().appendQueryParameter("ad_data", signals).build();
    }

    public interface Source {
        String getSignals(Context context);
    }
}
