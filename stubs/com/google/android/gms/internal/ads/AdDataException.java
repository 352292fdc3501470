// Stands in for the ads SDK's ad data error.
package com.google.android.gms.internal.ads;

public class AdDataException extends Exception {
    public AdDataException(String message) {
        super(message);
    }
}
