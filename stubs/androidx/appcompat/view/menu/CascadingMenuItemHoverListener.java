// Stands in for AppCompat's cascading-menu item hover listener, which knows its popup.
package androidx.appcompat.view.menu;

public class CascadingMenuItemHoverListener {
    public final Object popup;

    public CascadingMenuItemHoverListener(Object popup) {
        this.popup = popup;
    }
}
