// Stands in for the ads SDK's search ad request parameters.
package com.google.android.gms.internal.ads;

public final class SearchAdRequestParams {
    public Object pubId;
    public Object extraParams; // Map<String, String> of extra parameters
    public Object query;
    public Object mappver;
}
