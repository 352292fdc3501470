// Stands in for AndroidX's ArrayMap: entries in insertion order.
package androidx.collection;

import java.util.ArrayList;

/**
 * Entries keep insertion order here, so valueAt indexes differ from AndroidX ArrayMap, which
 * orders keys by hash.
 */
public class ArrayMap {
    private final ArrayList<Object> keys = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();

    public int size() {
        return keys.size();
    }

    public void put(Object key, Object value) {
        int at = keys.indexOf(key);
        if (at >= 0) {
            values.set(at, value);
            return;
        }
        keys.add(key);
        values.add(value);
    }

    public Object valueAt(int index) {
        return values.get(index);
    }

    /** Removes the entry at index; returns its value. */
    public Object removeAt(int index) {
        keys.remove(index);
        return values.remove(index);
    }

    public void clear() {
        keys.clear();
        values.clear();
    }
}
