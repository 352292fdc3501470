/*
 * Value encoder that writes a bare string or boolean. Kind 0 casts the value to String and calls
 * add(String); any other kind casts it to Boolean, so a value of the wrong type throws
 * ClassCastException.
 */
package app.json;

import java.io.IOException;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class PrimitiveValueWriter implements ValueEncoder {
    public final int kind;

    public PrimitiveValueWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        switch (kind) {
            case 0 -> ((ValueEncoderContext) writer).add((String) value);
            default -> ((ValueEncoderContext) writer).add((Boolean) value);
        }
    }
}
