// Stands in for the Firebase encoders' value encoder.
package com.google.firebase.encoders;

public interface ValueEncoder extends Encoder {
}
