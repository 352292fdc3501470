/*
 * Encoder of last resort: it always throws EncodingException naming the value's class, and a null
 * value throws NullPointerException from getClass instead.
 */
package app.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

public final class FallbackAdapter implements ObjectEncoder {
    @Override
    public final void encode(Object value, Object writer) {
        // Reached only by a type with no encoder registered.
        throw new EncodingException("No encoder registered for " + value.getClass().getName(), null);
    }
}
