/*
 * Builds an encoder registry: value encoders for String and Boolean, an object encoder for
 * FeedEntry, and a fallback encoder that throws. The constructor fills both maps, and ignoreNulls
 * starts false.
 */
package app.json;

import java.util.HashMap;

import feed.FeedEntry;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;

public final class ExportConfig {
    /**
     * These are the field names used in the encoded output, one for each FeedEntry field written
     * below.
     */
    private static final FieldDescriptor ID = FieldDescriptor.of("id"), TITLE = FieldDescriptor.of("title"),
        PINNED = FieldDescriptor.of("pinned"), SCORE = FieldDescriptor.of("score"), DATA = FieldDescriptor.of("data"),
        INTS = FieldDescriptor.of("ints"), LONGS = FieldDescriptor.of("longs"), DOUBLES = FieldDescriptor.of("doubles"),
        FLAGS = FieldDescriptor.of("flags"), NUMBERS = FieldDescriptor.of("numbers"), ITEMS = FieldDescriptor.of("items"),
        TAGS = FieldDescriptor.of("tags"), EXTRA = FieldDescriptor.of("extra"), KIND = FieldDescriptor.of("kind");

    public final HashMap<Class<?>, ObjectEncoder> objectEncoders = new HashMap<>();
    public final HashMap<Class<?>, ValueEncoder> valueEncoders = new HashMap<>();
    public final FallbackAdapter fallbackEncoder = new FallbackAdapter();
    public boolean ignoreNulls;

    public ExportConfig() {
        valueEncoders.put(String.class, new PrimitiveValueWriter(0));
        valueEncoders.put(Boolean.class, new PrimitiveValueWriter(1));
        // Writes all fourteen fields in a fixed order, id first and kind last. The writer is cast
        // to ObjectEncoderContext, and since add returns that context the calls chain.
        objectEncoders.put(FeedEntry.class, (value, writer) -> {
            FeedEntry e = (FeedEntry) value;
            ((ObjectEncoderContext) writer).add(ID, e.id).add(TITLE, e.title).add(PINNED, e.pinned).add(SCORE, e.score)
                .add(DATA, e.data).add(INTS, e.ints).add(LONGS, e.longs).add(DOUBLES, e.doubles).add(FLAGS, e.flags)
                .add(NUMBERS, e.numbers).add(ITEMS, e.items).add(TAGS, e.tags).add(EXTRA, e.extra).add(KIND, e.kind);
        });
    }
}
