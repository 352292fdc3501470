// Stands in for an ads SDK setting; SEARCH_AD_PATH is the search ad URL path.
package com.google.android.gms.internal.ads;

public final class AdSetting {
    public static final AdSetting SEARCH_AD_PATH = new AdSetting("ads/search");
    public Object value;

    public AdSetting(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
