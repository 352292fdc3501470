/*
 * Robolectric tests for several Material pieces: carousel keyline drawing, swipe-to-dismiss, the
 * side sheet's expanded offset and the fill drawn by a shape state's new drawable. A recording
 * Canvas turns each drawLine and drawRoundRect call into a string in calls, so drawing can be
 * compared as text; other canvas calls are not recorded.
 */
package app.carousel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.clock.ui.ShapeModel;
import app.clock.ui.ShapeState;
import app.clock.ui.ShapeStateDrawable;
import app.injection.SheetHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaterialPartsTest {
    final Context app = RuntimeEnvironment.getApplication();
    final List<String> calls = new ArrayList<>();
    final Canvas canvas = new Canvas() {
        @Override
        public void drawLine(float x0, float y0, float x1, float y1, Paint p) {
            calls.add(x0 + "," + y0 + "," + x1 + "," + y1 + " w" + p.getStrokeWidth());
        }

        @Override
        public void drawRoundRect(RectF r, float rx, float ry, Paint p) {
            // The color is printed as hex ARGB, so an alpha of 128 appears as the leading 80.
            calls.add(r.toShortString() + " r" + rx + " #" + Integer.toHexString(p.getColor()));
        }
    };

    @Test
    public void keylinesDrawnToHeightLessBottomPadding() {
        RecyclerView view = new RecyclerView(app, null);
        view.setLayoutManager(new CarouselLayoutManager());
        // Top padding 10 and bottom padding 20 on a height of 200 give lines from y=10 to
        // y=200-20=180, which is the expectation below.
        view.setPadding(0, 10, 0, 20);
        view.layout(0, 0, 100, 200);
        CarouselKeylineDecoration decoration = new CarouselKeylineDecoration();
        // Keylines at x 30 and x 60 give one vertical line each, drawn with stroke width 2.
        decoration.keylines = List.of(new Keyline(30), new Keyline(60));
        view.addItemDecoration(decoration);
        view.draw(canvas);
        assertEquals(List.of("30.0,10.0,30.0,180.0 w2.0", "60.0,10.0,60.0,180.0 w2.0"), calls);
    }

    /**
     * Builds a 100x40 bar inside a parent and swipes it with the given direction and layout
     * direction. Checks that the swipe succeeded, the bar faded to alpha 0, became GONE and left
     * its parent, and returns its final left edge.
     */
    private int swipe(int direction, int layoutDirection) {
        FrameLayout parent = new FrameLayout(app);
        View bar = new View(app);
        parent.addView(bar);
        bar.layout(0, 0, 100, 40);
        bar.setLayoutDirection(layoutDirection);
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        behavior.swipeDirection = direction;
        behavior.listener = new SheetHelper(new BaseTransientBottomBar(bar), 0);
        assertTrue(new SheetHelper(behavior, 0).swipeView(bar) && bar.getAlpha() == 0f && bar.getVisibility() == View.GONE && bar.getParent() == null);
        return bar.getLeft();
    }

    @Test
    public void swipeMovesAFullWidthByDirection() {
        // Without the RTL support flag the app resolves every view as LTR, so the RTL case below
        // would behave like the LTR one.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        // Direction 0 in LTR moves the bar a full width, 100, to the right; direction 1 moves it
        // left; direction 0 under RTL also moves it left, mirroring the start/end sense.
        assertEquals(100, swipe(0, View.LAYOUT_DIRECTION_LTR));
        assertEquals(-100, swipe(1, View.LAYOUT_DIRECTION_LTR));
        assertEquals(-100, swipe(0, View.LAYOUT_DIRECTION_RTL));
        View hidden = new View(app);
        hidden.setVisibility(View.INVISIBLE);
        // An invisible view is refused, so swipeView returns false.
        assertFalse(new SheetHelper(new SwipeDismissBehavior(), 0).swipeView(hidden));
    }

    @Test
    public void expandedOffsetNeverGoesBelowZero() {
        SideSheetBehavior sheet = new SideSheetBehavior();
        // Both expectations fit max(0, 300 - 200 - innerMargin): a margin of 150 gives -50,
        // clamped to 0, and a margin of 50 gives 50.
        sheet.parentWidth = 300;
        sheet.childWidth = 200;
        sheet.innerMargin = 150;
        assertEquals(0, new SheetHelper(sheet).getExpandedOffset());
        sheet.innerMargin = 50;
        assertEquals(50, new SheetHelper(sheet).getExpandedOffset());
    }

    @Test
    public void newDrawableDrawsTheStateFill() {
        // newDrawable must hand back a drawable that starts dirty and draws from the state's fill,
        // alpha and corner size.
        ShapeState state = new ShapeState(new ShapeModel());
        state.fillColor = ColorStateList.valueOf(Color.RED);
        state.alpha = 128;
        state.cornerSize = 4;
        ShapeStateDrawable drawable = (ShapeStateDrawable) state.newDrawable();
        assertTrue(drawable.dirty);
        drawable.setBounds(1, 2, 11, 22);
        drawable.draw(canvas);
        // Bounds (1,2) to (11,22) with corner radius 4; opaque red ff0000 at state alpha 128
        // (0x80) is drawn as 80ff0000.
        assertEquals(List.of("[1.0,2.0][11.0,22.0] r4.0 #80ff0000"), calls);
    }
}
