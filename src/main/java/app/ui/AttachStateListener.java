/*
 * Lets one attach-state listener class serve three kinds of owner. On detach, both popup kinds
 * drop their global layout listener from the view tree observer and then unregister this listener
 * from the view; the other kind unregisters its owner's touch-exploration listener from the
 * accessibility manager. On attach only that third kind acts, registering the same
 * touch-exploration listener again, so its attach and detach form a pair.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.textfield.EndCompoundLayout;

/**
 * kind selects the owner's type: 0 is CascadingPopup, 1 is StandardPopup, and any other value is
 * EndCompoundLayout.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Fixed at construction and read by both callbacks to pick the cast and the work for owner.
     */
    public final int kind;
    public final Object owner;

    public AttachStateListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        switch (kind) {
            // Popup owners need nothing on attach; their layout listener is only removed on
            // detach.
            case 0:
                return;
            case 1:
                return;
            default: {
                EndCompoundLayout host = (EndCompoundLayout)owner;
                if (host.touchExplorationStateChangeListener != null) {
                    AccessibilityManager accessibilityManager = host.accessibilityManager;
                    if (accessibilityManager != null) {
                        // The listener is registered only when it and the accessibility manager are
                        // both present and host is attached to a window.
                        if (host.isAttachedToWindow()) {
                            accessibilityManager.addTouchExplorationStateChangeListener(host.touchExplorationStateChangeListener);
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
        switch (kind) {
            case 0:
                CascadingPopup popup = (CascadingPopup)owner;
                ViewTreeObserver viewTreeObserver = popup.treeObserver;
                if (viewTreeObserver != null) {
                    // A dead observer cannot have listeners removed, so the view's current
                    // observer is fetched and stored back in the popup before removal.
                    if (!viewTreeObserver.isAlive()) {
                        popup.treeObserver = v.getViewTreeObserver();
                    }
                    popup.treeObserver.removeGlobalOnLayoutListener(popup.layoutListener);
                }
                // This listener removes itself, so later attach or detach events of v no longer
                // reach it.
                v.removeOnAttachStateChangeListener(this);
                return;
            case 1:
                StandardPopup standardPopup = (StandardPopup) owner;
                ViewTreeObserver viewTreeObserver2 = standardPopup.treeObserver;
                if (viewTreeObserver2 != null) {
                    // Same observer refresh as the cascading case, applied to the standard popup's
                    // stored observer.
                    if (!viewTreeObserver2.isAlive()) {
                        standardPopup.treeObserver = v.getViewTreeObserver();
                    }
                    standardPopup.treeObserver.removeGlobalOnLayoutListener(standardPopup.layoutListener);
                }
                v.removeOnAttachStateChangeListener(this);
                return;
            default: {
                EndCompoundLayout host = (EndCompoundLayout)owner;
                AccessibilityManager.TouchExplorationStateChangeListener listener = host.touchExplorationStateChangeListener;
                // With no listener or no accessibility manager, detach does nothing for this kind.
                if (listener != null) {
                    AccessibilityManager accessibilityManager = host.accessibilityManager;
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
