// Stands in for AndroidX ViewCompat's layout-direction helper.
package viewutil;

import android.view.View;

public class ViewLayout {
    /** 1 = right to left. */
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
