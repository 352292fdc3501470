/*
 * Encodes Java objects as JSON through android.util.JsonWriter. It acts both as the object context
 * that Firebase encoders write named fields into and as the value context for bare strings and
 * booleans. writeValue dispatches on the runtime type in this order: null, numbers, byte arrays as
 * Base64, other arrays and collections as JSON arrays, String-keyed maps as objects, a per-class
 * object encoder, a per-class value encoder, enum names, and finally the fallback encoder.
 * writeField writes a name and then calls writeValue, and encoders call back into this same
 * instance, so nested objects share one writer.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.Encoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

@SuppressWarnings("unchecked")
public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {

    /**
     * checkOpen throws IllegalStateException once this flag is false; within this class it is only
     * read.
     */
    public boolean isOpen = true;
    public final JsonWriter writer;

    /**
     * Maps a class to an ObjectEncoder. Lookup uses the value's exact runtime class, so a subclass
     * of a registered class does not match.
     */
    public final Map typeAdapters;
    /**
     * Maps a class to a ValueEncoder, again by exact class. It is consulted only when typeAdapters
     * has no entry.
     */
    public final Map valueAdapters;
    /**
     * Runs for any non-enum value that has no registered encoder, and its output is wrapped in a
     * JSON object.
     */
    public final ObjectEncoder fallbackAdapter;
    /**
     * Decides whether writeField omits null members or writes them as JSON null.
     */
    public final boolean skipNulls;

    public JsonValueWriter(BufferedWriter writer,
                           HashMap typeAdapters,
                           HashMap valueAdapters,
                           FallbackAdapter fallbackAdapter,
                           boolean skipNulls) {
        this.writer = new JsonWriter(writer);
        this.typeAdapters = typeAdapters;
        this.valueAdapters = valueAdapters;
        this.fallbackAdapter = fallbackAdapter;
        this.skipNulls = skipNulls;
    }

    @Override
    public final ValueEncoderContext add(String value) throws IOException {
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        // Delegates to writeField, so a null value follows the skipNulls rule.
        return writeField(value, field.getName());
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        // The long overload writes the name and the number directly; it has no null case and
        // ignores skipNulls.
        final String fieldName = field.getName();
        checkOpen();
        writer.name(fieldName);
        checkOpen();
        writer.value(value);
        return this;
    }

    public final void checkOpen() {
        if (!isOpen) {
            throw new IllegalStateException(
                "Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    /**
     * Strings and Booleans are not special-cased here. They reach the adapter lookups, so they are
     * written as bare values only if valueAdapters holds an encoder for their class; otherwise the
     * fallback encoder runs inside an object.
     */
    public final JsonValueWriter writeValue(Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Number number) {
            writer.value(number);
        } else if (value.getClass().isArray()) {
            if (value instanceof final byte[] bytes) {
                checkOpen();
                // A byte array becomes one Base64 string without line breaks, for example bytes 1,
                // 2, 3 become "AQID" rather than a JSON array.
                writer.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
            } else {
                writer.beginArray();

                if (value instanceof final int[] ints) {
                    for (int i : ints) {
                        writer.value(i);
                    }
                } else if (value instanceof final long[] longs) {
                    for (long l : longs) {
                        checkOpen();
                        writer.value(l);
                    }
                } else if (value instanceof final double[] doubles) {
                    for (double v : doubles) {
                        writer.value(v);
                    }
                } else if (value instanceof final boolean[] bools) {
                    for (boolean b : bools) {
                        writer.value(b);
                    }
                } else if (value instanceof final Number[] numbers) {
                    // Boxed numbers go back through writeValue, so a null element becomes JSON
                    // null.
                    for (Number number : numbers) {
                        writeValue(number);
                    }
                } else {
                    // Any other array type is cast to Object[] and each element is encoded
                    // recursively, so nested arrays produce nested JSON arrays.
                    for (Object o : (Object[]) value) {
                        writeValue(o);
                    }
                }
                writer.endArray();

            }
        } else if (value instanceof Collection) {
            writer.beginArray();
            // Each element is encoded recursively, so a list containing an int array yields an
            // array inside an array.
            for (Object elem : (Collection<?>) value) {
                writeValue(elem);
            }
            writer.endArray();
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> entries : ((Map<?, ?>) value).entrySet()) {
                final Object key = entries.getKey();
                try {
                    // Keys must be Strings. Any other key type is rethrown as EncodingException,
                    // naming the key and its class. With skipNulls set, entries with null values are
                    // dropped.
                    writeField(entries.getValue(), (String) key);
                } catch (ClassCastException e) {
                    throw new EncodingException(
                        String.format("Only String keys are currently supported in maps, got %s of type %s instead.",
                            key, key.getClass()), e);
                }
            }
            writer.endObject();
        } else {
            Class<?> type = value.getClass();
            final Encoder adapter = (ObjectEncoder) typeAdapters.get(type);
            if (adapter != null) {
                writer.beginObject();
                // The encoder fills the object by calling add(FieldDescriptor, ...) on this writer
                // between beginObject and endObject.
                adapter.encode(value, this);
                writer.endObject();
            } else {
                final Encoder valueAdapter = (ValueEncoder) valueAdapters.get(value.getClass());
                if (valueAdapter != null) {
                    // A value encoder writes a bare value such as add(String), with no enclosing
                    // object.
                    valueAdapter.encode(value, this);
                } else if (value instanceof Enum<?>) {
                    // Enums are written as their constant name, so a constant RED becomes the
                    // string "RED".
                    String enumName = ((Enum<?>) value).name();
                    checkOpen();
                    writer.value(enumName);
                } else {
                    writer.beginObject();
                    fallbackAdapter.encode(value, this);
                    writer.endObject();
                }
            }
        }

        return this;
    }

    /**
     * Writes one named member. With skipNulls false, a null value still produces its name followed
     * by null, for example "x": null.
     */
    public final JsonValueWriter writeField(Object value, String name) throws IOException {
        // With skipNulls set, null fields are left out entirely.
        if (skipNulls) {
            if (value == null) {
                return this;
            }
            checkOpen();
            writer.name(name);
            return writeValue(value);
        } else {
            checkOpen();
            writer.name(name);
            if (value == null) {
                writer.nullValue();
                return this;
            }
            return writeValue(value);
        }
    }
}
