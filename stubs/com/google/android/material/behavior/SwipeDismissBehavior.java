// Stands in for Material's SwipeDismissBehavior.
package com.google.android.material.behavior;

import android.view.View;

import app.injection.SheetHelper;

public class SwipeDismissBehavior {
    /** Fractions of the view's width where fading starts and ends. */
    public float alphaStartSwipeDistance;
    public float alphaEndSwipeDistance;
    /** Swipe direction: 0 start to end, 1 end to start. */
    public int swipeDirection;
    /** Told when a view was swiped away. */
    public SheetHelper listener;

    /** Whether the view can be swiped: only a shown view takes touches. */
    public boolean canSwipeDismissView(View view) {
        // A hidden view gives false; Material's default always gives true.
        return view.getVisibility() == View.VISIBLE;
    }
}
