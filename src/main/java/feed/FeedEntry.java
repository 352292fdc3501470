/*
 * Plain mutable holder with one field for each value shape: a primitive, boxed values, primitive
 * and object arrays, a collection, a map and an enum. Every reference field defaults to null, and
 * id defaults to 0.
 */
package feed;

import java.util.Collection;
import java.util.Map;

/** One feed entry for the JSON export; a field of each kind the writer handles. */
public final class FeedEntry {
    public enum Kind { NEWS, ALERT }

    public long id;
    public String title;
    public Boolean pinned;
    public Number score;
    public byte[] data;
    public int[] ints;
    public long[] longs;
    public double[] doubles;
    public boolean[] flags;
    public Number[] numbers;
    public Object[] items;
    public Collection<?> tags;
    public Map<?, ?> extra;
    public Kind kind;
}
