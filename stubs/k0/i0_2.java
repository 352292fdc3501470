// Stands in for AndroidX ViewCompat's attached-to-window check (minified as k0.i0_2).
package k0;

import android.view.View;

public class i0_2 {
    public static boolean b(View view) {
        return view.isAttachedToWindow();
    }
}
