// Stands in for the ads SDK's crash reporter (minified as ao): keeps the last report.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ao {
    private static final ao INSTANCE = new ao();
    public String name;
    public Throwable error;

    public static ao a(Context context) {
        return INSTANCE;
    }

    public void o(String name, Throwable error) {
        this.name = name;
        this.error = error;
    }
}
