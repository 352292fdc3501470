// Stands in for Material's SwipeDismissBehavior (minified members).
package com.google.android.material.behavior;

import android.view.View;

import app.injection.SheetHelper;

public class SwipeDismissBehavior {
    /** Fractions of the view's width where fading starts and ends. */
    public float g;
    public float h;
    /** Swipe direction: 0 start to end, 1 end to start. */
    public int e;
    /** Told when a view was swiped away. */
    public SheetHelper b;

    /** Whether the view can be swiped: only a shown view takes touches. */
    public boolean s(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
