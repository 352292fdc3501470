// Stands in for the ads SDK's string helper (minified as y71).
package com.google.android.gms.internal.ads;

public final class y71 {
    public static String i(String a, String b, String c) {
        return a + b + c;
    }
}
