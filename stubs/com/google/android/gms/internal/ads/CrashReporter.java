// Stands in for the ads SDK's crash reporter: keeps the last report.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();
    public String name;
    public Throwable error;

    public static CrashReporter get(Context context) {
        return INSTANCE;
    }

    public void report(String name, Throwable error) {
        this.name = name;
        this.error = error;
    }
}
