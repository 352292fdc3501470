// Stands in for AndroidX ResourcesCompat's colour-state-list cache.
package res;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.HashMap;
import java.util.Map;

public final class ColorCache {
    public static final Object lock = new Object();
    /**
     * A plain HashMap keeps its keys for good; ResourcesCompat's cache is a WeakHashMap.
     */
    public static final Map<ResourcesKey, SparseArray<ColorCacheEntry>> entries = new HashMap<>();
    public static final ThreadLocal<TypedValue> typedValues = new ThreadLocal<>();

    public static void put(ResourcesKey key, int id, ColorStateList list, Resources.Theme theme) {
        // the configuration is copied: Resources updates its own in place
        ColorCacheEntry entry = new ColorCacheEntry(list, new Configuration(key.resources.getConfiguration()),
                theme == null ? 0 : theme.hashCode());
        synchronized (lock) {
            entries.computeIfAbsent(key, k -> new SparseArray<>()).put(id, entry);
        }
    }
}
