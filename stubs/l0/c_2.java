// Stands in for AndroidX's AccessibilityManagerCompat (minified as l0.c_2).
package l0;

import android.view.accessibility.AccessibilityManager;

public class c_2 {
    public static void a(AccessibilityManager manager, d_2 listener) {
        manager.addTouchExplorationStateChangeListener(listener);
    }

    public static void b(AccessibilityManager manager, d_2 listener) {
        manager.removeTouchExplorationStateChangeListener(listener);
    }
}
