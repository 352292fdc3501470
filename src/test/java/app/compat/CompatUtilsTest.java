/*
 * Robolectric tests for the compat helpers: a cached ColorStateList that is rebuilt after a
 * configuration change, the notification permission check below and above API 33, receiver
 * registration with the exported or not-exported flag, one-time lazy initialization across
 * threads, and the platform factory's choice by API level. Tests that change static state, SDK_INT
 * or VersionInfo.apiLevel, set it back in finally blocks so later tests see normal values.
 */
package app.compat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.*;
import android.content.res.*;
import android.os.Build;
import app.platform.PlatformFactory;
import app.platform.VersionInfo;
import app.util.LazyValue;
import java.util.Collections;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import modern.ModernThemeFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CompatUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void colorStateListIsCachedAndRebuiltWhenStale() {
        int id = android.R.color.primary_text_dark;
        ColorStateList list = ContextHelper.getColorStateList(app, id);
        assertTrue(list.isStateful());
        // The same id and configuration return the identical cached object.
        assertSame(list, ContextHelper.getColorStateList(app, id));
        Resources res = app.getResources();
        Configuration changed = new Configuration(res.getConfiguration());
        changed.fontScale = 2f;
        // Changing fontScale changes the configuration, which makes the cached entry stale; the
        // next lookup builds a new list, and that list is then cached in turn.
        res.updateConfiguration(changed, res.getDisplayMetrics());
        ColorStateList rebuilt = ContextHelper.getColorStateList(app, id);
        assertNotSame(list, rebuilt);
        assertSame(rebuilt, ContextHelper.getColorStateList(app, id));
    }

    @Test
    public void notificationPermissionFallsBackToNotificationStatusBeforeApi33() {
        String perm = "android.permission.POST_NOTIFICATIONS";
        var notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // Below 33 there is no POST_NOTIFICATIONS runtime permission, so the helper answers from
        // whether notifications are enabled: -1 (PERMISSION_DENIED) when they are off, 0
        // (PERMISSION_GRANTED) when they are on.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            notifications.setNotificationsEnabled(false);
            assertEquals(-1, ContextHelper.checkSelfPermission(app, perm));
            notifications.setNotificationsEnabled(true);
            assertEquals(0, ContextHelper.checkSelfPermission(app, perm));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // At level 35 the real permission is checked and, since it was never granted, the result
        // is -1.
        assertEquals(-1, ContextHelper.checkSelfPermission(app, perm));
        // A null permission name throws NullPointerException instead of returning a result.
        assertThrows(NullPointerException.class, () -> ContextHelper.checkSelfPermission(app, null));
    }

    @Test
    public void registerReceiverTakesPlainOrDynamicPermissionPathOrThrows() {
        BroadcastReceiver receiver = new BroadcastReceiver() { public void onReceive(Context c, Intent i) {} };
        IntentFilter filter = new IntentFilter("a");
        String dynamic = app.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
        // Flag 4 is RECEIVER_NOT_EXPORTED; until the app's dynamic receiver permission is granted,
        // registering with it throws.
        assertThrows(RuntimeException.class, () -> ReceiverCompat.registerReceiver(app, receiver, filter, null, null, 4));
        ReceiverCompat.registerReceiver(app, receiver, filter, null, null, 2);
        shadowOf(app).grantPermissions(dynamic);
        ReceiverCompat.registerReceiver(app, receiver, filter, null, null, 4);
        // Flag 2 (RECEIVER_EXPORTED) registers with no broadcast permission and the later flag 4
        // call registers guarded by the dynamic permission, giving the list "null" then dynamic.
        assertEquals(java.util.List.of("null", dynamic), shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver == receiver).map(w -> "" + w.broadcastPermission).toList());
    }

    @Test
    public void lazyValueComputesOnceAcrossThreads() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        // Each computation sleeps 50 ms so that the four concurrent getValue calls overlap; all
        // four seeing 1 shows it ran once, and the initializer is then cleared.
        LazyValue lazy = new LazyValue(() -> {
            try { Thread.sleep(50); } catch (InterruptedException e) { }
            return runs.incrementAndGet();
        });
        Callable<Object> get = lazy::getValue;
        for (Future<Object> f : Executors.newFixedThreadPool(4).invokeAll(Collections.nCopies(4, get))) {
            assertEquals(1, f.get());
        }
        assertNull(lazy.initializer);
    }

    @Test
    public void platformFactoryPicksModernFrom34OrUnknownLevel() {
        try {
            // Level 33 must give the older factory; 34 and an unknown (null) level must give
            // ModernThemeFactory, which the k > 0 expectation encodes.
            Integer[] levels = {33, 34, null};
            for (int k = 0; k < 3; k++) {
                VersionInfo.apiLevel = levels[k];
                assertEquals(k > 0, new PlatformFactory().createFactory() instanceof ModernThemeFactory);
            }
        } finally {
            // Restores the real SDK level so other tests see the actual value.
            VersionInfo.apiLevel = Build.VERSION.SDK_INT;
        }
    }
}
