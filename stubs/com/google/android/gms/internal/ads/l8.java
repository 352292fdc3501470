// Stands in for the ads SDK's ad data error (minified as l8).
package com.google.android.gms.internal.ads;

public class l8 extends Exception {
    public l8(String message) {
        super(message);
    }
}
