// Stands in for the "not initialized" marker of a lazy value.
package com.google.android.gms.internal.ads;

public final class rk {
    public static final rk w = new rk();
}
