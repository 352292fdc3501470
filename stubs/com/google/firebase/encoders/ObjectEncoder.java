// Stands in for the Firebase encoders' object encoder.
package com.google.firebase.encoders;

public interface ObjectEncoder extends Encoder {
}
