// Stands in for an ads SDK setting (minified as bf); d is the search ad URL path.
package com.google.android.gms.internal.ads;

public final class bf {
    public static final bf d = new bf("ads/search");
    public Object value;

    public bf(Object value) {
        this.value = value;
    }

    public Object m() {
        return value;
    }
}
