// Stands in for Material's CarouselLayoutManager.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    /** Top of the keyline area: the RecyclerView's top padding. */
    public float getParentTop() {
        return recyclerView == null ? 0 : recyclerView.getPaddingTop();
    }
}
