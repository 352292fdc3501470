// Stands in for the ads SDK's AdRequest: it holds its request data.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.AdRequestData;

public final class AdRequest {
    public AdRequestData requestData;
}
