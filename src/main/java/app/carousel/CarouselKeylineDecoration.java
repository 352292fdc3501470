/*
 * Draws debug keylines over a RecyclerView that uses a Material CarouselLayoutManager. After the
 * items are drawn, each entry in the keylines list becomes a vertical line at its location,
 * running from the layout manager's parent top down to its height minus its bottom padding. On
 * every draw the stroke width is reset from a dimension resource, and the color is recomputed for
 * each keyline.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import worldclock.weatherwidget.app.free.R;

public final class CarouselKeylineDecoration extends RecyclerView.ItemDecoration {

    public final Paint keylinePaint;
    /**
     * Starts as an empty unmodifiable list, so onDrawOver draws nothing until this field is
     * replaced with a new list.
     */
    public List<Keyline> keylines;

    public CarouselKeylineDecoration() {
        keylines = Collections.unmodifiableList(new ArrayList<>());
        keylinePaint = new Paint();
        // This width of 5 only lasts until the first onDrawOver, which replaces it with the
        // dimension resource.
        keylinePaint.setStrokeWidth(5);
        keylinePaint.setColor(Color.MAGENTA);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        keylinePaint.setStrokeWidth(
                recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));

        for (Keyline keyline : keylines) {
            // Blend of magenta and blue at a fixed ratio of zero, i.e. plain magenta.
            float inverseRatio = 1.0F - 0.0F;
            float alpha = Color.alpha(Color.BLUE) * 0.0F + Color.alpha(Color.MAGENTA) * inverseRatio;
            float red = Color.red(Color.BLUE) * 0.0F + Color.red(Color.MAGENTA) * inverseRatio;
            float green = Color.green(Color.BLUE) * 0.0F + Color.green(Color.MAGENTA) * inverseRatio;
            float blue = Color.blue(Color.BLUE) * 0.0F + Color.blue(Color.MAGENTA) * inverseRatio;
            keylinePaint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // Both casts assume the RecyclerView's layout manager is a CarouselLayoutManager; any
            // other manager throws ClassCastException here.
            float top = ((CarouselLayoutManager) recyclerView.getLayoutManager()).getParentTop();
            RecyclerView.LayoutManager layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            // The same x is used for both ends, so each keyline is drawn as a vertical line.
            canvas.drawLine(
                    keyline.location,
                    top,
                    keyline.location,
                    layoutManager.getHeight() - layoutManager.getPaddingBottom(),
                    keylinePaint);
        }
    }
}
