// Stands in for the AndroidX RecyclerView.ItemDecoration (minified as n0_2).
package androidx.recyclerview.widget;

import android.graphics.Canvas;

public class n0_2 {
    /** onDrawOver. */
    public void b(Canvas canvas, RecyclerView recyclerView) {
    }
}
