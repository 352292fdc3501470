// Stands in for Material's EndCompoundLayout, a view that follows touch exploration while attached.
package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import app.ui.AttachStateListener;

public class EndCompoundLayout extends View {
    public AccessibilityManager accessibilityManager;
    /** Touch-exploration listener, set by the view's user; registered only while attached. */
    public AccessibilityManager.TouchExplorationStateChangeListener touchExplorationStateChangeListener;

    public EndCompoundLayout(Context context) {
        super(context);
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        addOnAttachStateChangeListener(new AttachStateListener(this, 2));
    }
}
