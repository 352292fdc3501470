// Stands in for Material's CarouselLayoutManager (minified members).
package com.google.android.material.carousel;

import androidx.recyclerview.widget.p0_2;

public class CarouselLayoutManager extends p0_2 {
    /** Top of the keyline area: the RecyclerView's top padding. */
    public float E() {
        return recyclerView == null ? 0 : recyclerView.getPaddingTop();
    }
}
