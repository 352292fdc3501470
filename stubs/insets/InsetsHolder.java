// Stands in for Material's snackbar (BaseTransientBottomBar): a bar view kept clear of the system bars.
package insets;

import android.view.View;
import android.view.ViewGroup;

public class InsetsHolder {
    public final View view;
    public int bottomInset;
    public int leftInset;
    public int rightInset;

    public InsetsHolder(View view) {
        this.view = view;
    }

    /** Pads the bar by the insets. */
    public void updateInsets() {
        view.setPadding(leftInset, view.getPaddingTop(), rightInset, bottomInset);
    }

    /** Takes the bar off the screen; event is the reason (0 = swiped). */
    public void dismiss(int event) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
