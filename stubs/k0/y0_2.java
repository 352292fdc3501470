// Stands in for AndroidX ViewCompat's static per-view map (minified as k0.y0_2).
package k0;

import java.util.WeakHashMap;

public class y0_2 {
    public static final WeakHashMap<Object, Object> a = new WeakHashMap<>();
}
