package app.json;

import java.util.HashMap;

import feed.FeedEntry;

import l5.c_2;
import l5.d_2;
import l5.e_2;
import l5.f_2;

public final class ExportConfig {
    private static final c_2 ID = new c_2("id"), TITLE = new c_2("title"), PINNED = new c_2("pinned"),
        SCORE = new c_2("score"), DATA = new c_2("data"), INTS = new c_2("ints"), LONGS = new c_2("longs"),
        DOUBLES = new c_2("doubles"), FLAGS = new c_2("flags"), NUMBERS = new c_2("numbers"),
        ITEMS = new c_2("items"), TAGS = new c_2("tags"), EXTRA = new c_2("extra"), KIND = new c_2("kind");

    public final HashMap<Class<?>, d_2> objectEncoders = new HashMap<>();
    public final HashMap<Class<?>, f_2> valueEncoders = new HashMap<>();
    public final FallbackAdapter fallbackEncoder = new FallbackAdapter();
    public boolean ignoreNulls;

    public ExportConfig() {
        valueEncoders.put(String.class, new PrimitiveValueWriter(0));
        valueEncoders.put(Boolean.class, new PrimitiveValueWriter(1));
        objectEncoders.put(FeedEntry.class, (value, writer) -> {
            FeedEntry e = (FeedEntry) value;
            ((e_2) writer).d(ID, e.id).a(TITLE, e.title).a(PINNED, e.pinned).a(SCORE, e.score)
                .a(DATA, e.data).a(INTS, e.ints).a(LONGS, e.longs).a(DOUBLES, e.doubles).a(FLAGS, e.flags)
                .a(NUMBERS, e.numbers).a(ITEMS, e.items).a(TAGS, e.tags).a(EXTRA, e.extra).a(KIND, e.kind);
        });
    }
}
