package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

/**
 * kind selects the owner's type: 0 is CascadingPopup, 1 is StandardPopup, and any other value is
 * f5.o_2.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object owner;

    public AttachStateListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        switch (kind) {
            // Kinds 0 and 1 have nothing to do on attach. They act only on detach.
            case 0:
                return;
            case 1:
                return;
            default: {
                f5.o_2 host = (f5.o_2)owner;
                if (host.w != null) {
                    AccessibilityManager accessibilityManager = host.v;
                    if (accessibilityManager != null) {
                        // host.w is registered only when host.w and the accessibility manager are
                        // both present and host is attached to a window.
                        if (host.isAttachedToWindow()) {
                            accessibilityManager.addTouchExplorationStateChangeListener(host.w);
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        final int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                CascadingPopup popup = (CascadingPopup)owner;
                ViewTreeObserver viewTreeObserver = popup.treeObserver;
                if (viewTreeObserver != null) {
                    // ViewTreeObserver throws when used after it is no longer alive, so a dead
                    // observer is swapped for the view's current one before the listener is
                    // removed.
                    if (!viewTreeObserver.isAlive()) {
                        popup.treeObserver = v.getViewTreeObserver();
                    }
                    popup.treeObserver.removeGlobalOnLayoutListener(popup.layoutListener);
                }
                // The listener unregisters itself, so it runs once per detach.
                v.removeOnAttachStateChangeListener(this);
                return;
            case 1:
                StandardPopup standardPopup = (StandardPopup) owner;
                ViewTreeObserver viewTreeObserver2 = standardPopup.treeObserver;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        standardPopup.treeObserver = v.getViewTreeObserver();
                    }
                    standardPopup.treeObserver.removeGlobalOnLayoutListener(standardPopup.layoutListener);
                }
                v.removeOnAttachStateChangeListener(this);
                return;
            default: {
                f5.o_2 host = (f5.o_2)owner;
                AccessibilityManager.TouchExplorationStateChangeListener listener = host.w;
                if (listener != null) {
                    AccessibilityManager accessibilityManager = host.v;
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(listener);
                        break;
                    }
                }
                break;
            }
        }
    }
}
