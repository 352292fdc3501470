/*
 * Checks the JSON text that SheetHelper.writeTo produces for a FeedEntry, and the errors it
 * raises. Each test fills the entry's public fields and calls write, which builds a new
 * ExportConfig, a new StringWriter and a new SheetHelper on every call, so no state carries over
 * between calls. The only setting any test changes is ignoreNulls. The expected strings fix both
 * the exact output and the order in which fields appear.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.injection.SheetHelper;
import com.google.firebase.encoders.EncodingException;
import feed.FeedEntry;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonExportTest {
    /**
     * The text is read only after writeTo returns, so these full-string comparisons depend on
     * everything written through the BufferedWriter having reached the StringWriter by then.
     */
    private static String write(FeedEntry e, boolean ignoreNulls) throws IOException {
        ExportConfig config = new ExportConfig();
        config.ignoreNulls = ignoreNulls;
        StringWriter out = new StringWriter();
        new SheetHelper(config, 0).writeTo(e, new BufferedWriter(out));
        return out.toString();
    }

    @Test
    public void writesEntryAsJson() throws IOException {
        FeedEntry e = new FeedEntry();
        e.id = 7; e.title = "Tokyo"; e.pinned = true; e.score = 2.5; e.data = new byte[] {1, 2, 3};
        e.ints = new int[] {1}; e.longs = new long[] {2}; e.doubles = new double[] {0.5};
        // A null element inside a Number array is written as null. A primitive array nested in an
        // Object array becomes a nested JSON array, so {4} gives [[4],"x"].
        e.flags = new boolean[] {false}; e.numbers = new Number[] {3, null}; e.items = new Object[] {new int[] {4}, "x"};
        // Enum values are written by name, both as a map value (ALERT) and as a field (NEWS).
        e.tags = List.of("a"); e.extra = Map.of("k", FeedEntry.Kind.ALERT); e.kind = FeedEntry.Kind.NEWS;
        assertEquals("{\"id\":7,\"title\":\"Tokyo\",\"pinned\":true,\"score\":2.5,\"data\":\"AQID\",\"ints\":[1],"
            + "\"longs\":[2],\"doubles\":[0.5],\"flags\":[false],\"numbers\":[3,null],\"items\":[[4],\"x\"],"
            + "\"tags\":[\"a\"],\"extra\":{\"k\":\"ALERT\"},\"kind\":\"NEWS\"}", write(e, false));
    }

    @Test
    public void ignoreNullsDropsNullFieldsAndMapValues() throws IOException {
        FeedEntry e = new FeedEntry();
        // singletonMap is used because Map.of rejects null values, and this test needs a map entry
        // whose value is null.
        e.extra = Collections.singletonMap("a", null);
        // With ignoreNulls set, id is still written because it is a primitive 0. Every null field
        // is dropped, and the null map value drops its key, which leaves "extra" as an empty
        // object rather than removing it.
        assertEquals("{\"id\":0,\"extra\":{}}", write(e, true));
        String all = write(e, false);
        // Without ignoreNulls, null fields are written as null. Only the start and the end are
        // checked, so the middle fields need not be listed here.
        assertTrue(all, all.startsWith("{\"id\":0,\"title\":null,\"pinned\":null,"));
        assertTrue(all, all.endsWith("\"extra\":{\"a\":null},\"kind\":null}"));
    }

    @Test
    public void nonStringKeyAndUnencodedTypeFail() {
        FeedEntry e = new FeedEntry();
        e.extra = Map.of(5, "v");
        // A map key that is not a String fails the write, and the message names both the key's
        // value and its class.
        EncodingException keyError = assertThrows(EncodingException.class, () -> write(e, false));
        assertTrue(keyError.getMessage(), keyError.getMessage().contains("got 5 of type class java.lang.Integer"));
        // Clearing extra means the second failure can only come from items.
        e.extra = null;
        e.items = new Object[] {new StringBuilder()};
        // ignoreNulls does not help here: the StringBuilder is not null, so it is still encoded,
        // and its type has no encoder.
        EncodingException noEncoder = assertThrows(EncodingException.class, () -> write(e, true));
        assertTrue(noEncoder.getMessage().endsWith("java.lang.StringBuilder"));
    }
}
