/*
 * Draws from a ShapeState it holds. setAlpha writes the alpha into the state and marks the paint
 * dirty, and the next draw rebuilds the paint colour from the state before filling.
 * getConstantState hands out that same state.
 */
package app.clock.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** Fills its bounds as a rounded rectangle in the state's fill colour, alpha and corner size. */
public class ShapeStateDrawable extends Drawable {
    public final ShapeState state;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // The paint must be taken from the state again before the next draw.
    public boolean dirty;

    public ShapeStateDrawable(ShapeState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        if (dirty) {
            // A null colour list gives 0, which is fully transparent. Otherwise it takes the
            // colour for the drawable's current state, falling back to the list's default.
            int color = state.fillColor == null ? 0 : state.fillColor.getColorForState(getState(), state.fillColor.getDefaultColor());
            // Scales the colour's own alpha by state.alpha and keeps the RGB: alpha 0x80 with
            // state.alpha 255 stays 0x80, and with 128 it becomes 0x40 (128*128/255 = 64).
            fillPaint.setColor((color & 0xffffff) | Color.alpha(color) * state.alpha / 255 << 24);
            dirty = false;
        }
        canvas.drawRoundRect(new RectF(getBounds()), state.cornerSize, state.cornerSize, fillPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the state changes here; the paint picks up the new alpha on the next draw through
        // dirty.
        state.alpha = alpha;
        dirty = true;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter goes straight onto the paint, so unlike alpha it needs no dirty pass.
        fillPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
