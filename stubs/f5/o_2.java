// Stands in for a Material view (minified as f5.o_2) that follows touch exploration while attached.
package f5;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import app.ui.AttachStateListener;

public class o_2 extends View {
    public AccessibilityManager v;
    /** Touch-exploration listener, set by the view's user; registered only while attached. */
    public AccessibilityManager.TouchExplorationStateChangeListener w;

    public o_2(Context context) {
        super(context);
        v = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        addOnAttachStateChangeListener(new AttachStateListener(this, 2));
    }
}
