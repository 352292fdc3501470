// Stands in for AndroidX's ArrayMap (minified as o.j_2): entries in insertion order.
package o;

import java.util.ArrayList;

public class j_2 {
    /** Size. */
    public int e;
    private final ArrayList<Object> keys = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();

    public void put(Object key, Object value) {
        int at = keys.indexOf(key);
        if (at >= 0) {
            values.set(at, value);
            return;
        }
        keys.add(key);
        values.add(value);
        e++;
    }

    /** Value at index. */
    public Object h(int index) {
        return values.get(index);
    }

    /** Removes the entry at index; returns its value. */
    public Object i(int index) {
        keys.remove(index);
        e--;
        return values.remove(index);
    }

    public void clear() {
        keys.clear();
        values.clear();
        e = 0;
    }
}
