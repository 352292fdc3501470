/*
 * Callback that acts on a given View and reports its outcome as a boolean.
 */
package callbacks;

import android.view.View;

public interface Callback {
    boolean swipeView(View view);
}
