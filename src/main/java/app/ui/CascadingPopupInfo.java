/*
 * Pairs a submenu with its window; CascadingPopup compares menu to tell which close belongs to the
 * submenu.
 */
package app.ui;

import android.widget.PopupWindow;

/**
 * A submenu shown beside a CascadingPopup, with the window showing it.
 */
public class CascadingPopupInfo {
    public final SupportMenu menu;
    public final PopupWindow window;

    public CascadingPopupInfo(SupportMenu menu, PopupWindow window) {
        this.menu = menu;
        this.window = window;
    }
}
