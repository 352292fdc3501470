// Stands in for AndroidX's touch-exploration state listener (minified as l0.d_2).
package l0;

import android.view.accessibility.AccessibilityManager;

public interface d_2 extends AccessibilityManager.TouchExplorationStateChangeListener {
}
