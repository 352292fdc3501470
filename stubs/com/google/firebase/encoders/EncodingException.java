// Stands in for the Firebase encoders' encoding exception.
package com.google.firebase.encoders;

public class EncodingException extends RuntimeException {
    public EncodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
