// Stands in for Material's snackbar (BaseTransientBottomBar): a bar view kept clear of the system bars.
package com.google.android.material.snackbar;

import android.view.View;
import android.view.ViewGroup;

public class BaseTransientBottomBar {
    public final View view;
    public int extraBottomMarginWindowInset;
    public int extraLeftMarginWindowInset;
    public int extraRightMarginWindowInset;

    public BaseTransientBottomBar(View view) {
        this.view = view;
    }

    /** Moves the bar's edges in by the window insets. */
    public void updateMargins() {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams margins) {
            // Margins become the insets alone; Material adds each inset to the view's original
            // margin.
            margins.leftMargin = extraLeftMarginWindowInset;
            margins.rightMargin = extraRightMarginWindowInset;
            margins.bottomMargin = extraBottomMarginWindowInset;
            view.requestLayout();
        }
    }

    /** Takes the bar off the screen; event is the reason (0 = swiped). */
    public void dispatchDismiss(int event) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
