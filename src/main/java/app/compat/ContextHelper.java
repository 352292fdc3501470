/*
 * Resolves permission checks and color state lists for a Context. checkSelfPermission hands most
 * permissions to Context.checkPermission for this process. getColorStateList first looks in the
 * shared ColorCache under its lock, keyed by the Resources and Theme pair and then by resource id.
 * On a miss it resolves the resource into a per-thread TypedValue, inflates XML resources itself
 * and caches what it inflates. Plain color values and failed inflations go to
 * Resources.getColorStateList, and that result is not cached.
 */
package app.compat;

import res.ColorCache;
import res.ColorCacheEntry;
import res.ResourcesKey;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import app.injection.HttpFetcher;

public abstract class ContextHelper {
    /**
     * A null permission throws NullPointerException. POST_NOTIFICATIONS on a platform without that
     * permission is answered from notification status: granted if enabled, denied if not.
     */
    public static int checkSelfPermission(Context context, String permission) {
        if (permission != null) {
            boolean supported = HttpFetcher.supportsNotificationPermission();
            boolean isNotificationPermission = "android.permission.POST_NOTIFICATIONS".equals(permission);
            // POST_NOTIFICATIONS goes to the framework only when HttpFetcher reports the
            // permission is supported; every other permission always does.
            if (supported || !isNotificationPermission) {
                return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
            }
            if (context.getSystemService(NotificationManager.class).areNotificationsEnabled()) {
                return PackageManager.PERMISSION_GRANTED;
            }
            return PackageManager.PERMISSION_DENIED;
        }
        throw new NullPointerException("permission must be non-null");
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        ColorStateList colorStateList;
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Pairing Resources with Theme gives each theme its own per-id map, so lists inflated
        // under one theme are never returned for another.
        ResourcesKey key = new ResourcesKey(resources, theme);
        Object lock = ColorCache.lock;
        // Only the lookup and the removal of a stale entry hold the lock; resolving and inflating
        // below run outside it.
        synchronized (lock) {
            SparseArray sparseArray = (SparseArray) ColorCache.entries.get(key);
            colorStateList = null;
            // A missing or empty map for this key skips straight to the load path.
            if (!(sparseArray == null || sparseArray.size() <= 0)) {
                ColorCacheEntry entry = (ColorCacheEntry) sparseArray.get(id);
                if (entry != null) {
                    // a cached list is only valid for the same configuration and theme
                    if (entry.configuration.equals(resources.getConfiguration())
                            && ((theme == null && entry.themeHash == 0) || (theme != null && entry.themeHash == theme.hashCode()))) {
                        colorStateList = entry.value;
                    } else {
                        // A stale entry is dropped so the list is rebuilt below and cached again
                        // under the current configuration and theme.
                        sparseArray.remove(id);
                    }
                }
            }
        }
        if (colorStateList != null) {
            return colorStateList;
        }
        // One TypedValue is kept per thread and reused, so its fields are overwritten on every
        // call and must be read before the next lookup on that thread.
        ThreadLocal threadLocal = ColorCache.typedValues;
        TypedValue typedValue = (TypedValue) threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        // Passing true resolves references, so a reference that ends in a literal color is typed
        // as a color int here.
        resources.getValue(id, typedValue, true);
        int type = typedValue.type;
        // The plain color int types have no XML to inflate, so the framework loader below
        // handles them.
        boolean isColorInt = type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT;
        if (!isColorInt) {
            XmlResourceParser xml = resources.getXml(id);
            try {
                colorStateList = ColorStateList.createFromXml(resources, xml, theme);
            } catch (Exception e) {
                // On failure colorStateList stays null, so the call falls through to the framework
                // at the end.
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }
        if (colorStateList != null) {
            // Only lists inflated here are cached, which is why plain colors are looked up again
            // on every call.
            ColorCache.put(key, id, colorStateList, theme);
            return colorStateList;
        }
        // For example, a literal color typed TYPE_INT_COLOR_ARGB8 skips inflation, leaves
        // colorStateList null and is answered here.
        return resources.getColorStateList(id, theme);
    }
}
