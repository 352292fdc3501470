/*
 * Holds the shareable drawing attributes of a shape drawable as a Drawable.ConstantState: colors,
 * tint, padding, scale, alpha, corner and shadow values, stroke and paint style. The copy
 * constructor duplicates an existing state field by field. newDrawable() wraps this state in a
 * ShapeStateDrawable, so every drawable created from it starts from the same values.
 */
package app.clock.ui;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.shadow.ShadowRenderer;

public class ShapeState extends Drawable.ConstantState {
    public ColorStateList fillColor = null;
    public ColorStateList strokeColor = null;
    public ColorStateList rippleColor = null;
    public ColorStateList textColor = null;
    /**
     * Defaults are SRC_IN tint mode, unit scale, full opacity (255) and FILL_AND_STROKE paint;
     * strokeWidth starts at 0.
     */
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public Rect padding = null;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public int alpha = 255;
    public float cornerSize = 0.0f;
    public float shadowRadius = 0.0f;
    public float shadowOffset = 0.0f;
    public int shadowColor = 0;
    public int shadowAlpha = 0;
    public int elevation = 0;
    public int insetLeft = 0;
    public boolean useTint = false;
    public Paint.Style paintStyle = Paint.Style.FILL_AND_STROKE;
    public ShapeModel shapeAppearance;
    public ShadowRenderer shadowRenderer;
    public float strokeWidth;

    /**
     * Starts from the field defaults with no shadow renderer; only the shape model is supplied.
     */
    public ShapeState(ShapeModel shapeModel) {
        this.shapeAppearance = shapeModel;
        this.shadowRenderer = null;
    }

    /**
     * Copies every field. Color lists, the shape model and the shadow renderer are shared by
     * reference, while padding gets a new Rect, so changing the copy's padding leaves the source
     * untouched; a null padding stays null.
     */
    public ShapeState(ShapeState shapeState) {
        this.shapeAppearance = shapeState.shapeAppearance;
        this.shadowRenderer = shapeState.shadowRenderer;
        this.strokeWidth = shapeState.strokeWidth;
        this.fillColor = shapeState.fillColor;
        this.strokeColor = shapeState.strokeColor;
        this.tintMode = shapeState.tintMode;
        this.textColor = shapeState.textColor;
        this.alpha = shapeState.alpha;
        this.scaleX = shapeState.scaleX;
        this.elevation = shapeState.elevation;
        this.shadowColor = shapeState.shadowColor;
        this.useTint = shapeState.useTint;
        this.scaleY = shapeState.scaleY;
        this.cornerSize = shapeState.cornerSize;
        this.shadowRadius = shapeState.shadowRadius;
        this.shadowOffset = shapeState.shadowOffset;
        this.shadowAlpha = shapeState.shadowAlpha;
        this.insetLeft = shapeState.insetLeft;
        this.rippleColor = shapeState.rippleColor;
        this.paintStyle = shapeState.paintStyle;
        if (shapeState.padding != null) {
            this.padding = new Rect(shapeState.padding);
        }
    }

    /**
     * Reports no configuration-dependent changes for this state.
     */
    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        // Each call passes this same state to a new ShapeStateDrawable and sets its dirty flag to
        // true before returning it.
        ShapeStateDrawable shapeDrawable = new ShapeStateDrawable(this);
        shapeDrawable.dirty = true;
        return shapeDrawable;
    }
}
