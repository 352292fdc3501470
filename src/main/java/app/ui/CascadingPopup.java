/*
 * onSubMenu opens the submenu's window under this popup's list and keeps it in shown. onClose
 * tells a close of that submenu apart from any other close, and dismiss closes the shown submenu
 * before its own window.
 */
package app.ui;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.CascadingMenuItemHoverListener;

/**
 * A popup whose submenus open beside it, one at a time, while its own list stays shown.
 */
public class CascadingPopup extends StandardPopup {
    // Set only while a shown submenu closes for another one: it then closes without animation.
    public boolean shouldCloseImmediately;
    public CascadingPopupInfo shown;
    public final CascadingMenuItemHoverListener hover = new CascadingMenuItemHoverListener(this);

    public CascadingPopup(View anchor, SupportMenu menu) {
        super(anchor, menu);
    }

    @Override
    public void onItem(SupportMenu from, MenuItem item) {
        if (from == menu && item.hasSubMenu()) {
            // The action is posted to the anchor together with the submenu shown at posting time,
            // instead of running at once.
            anchor.post(new ActionRunnable(hover, shown, item, menu, 0));
        } else {
            super.onItem(from, item);
        }
    }

    @Override
    public void onSubMenu(SupportMenu sub) {
        // close(false) closes only the old submenu, whose onClose clears shown; it does not close
        // the parent menu.
        if (shown != null) shown.menu.close(false);
        shown = new CascadingPopupInfo(sub, open(getListView(), sub));
        sub.popups.add(this);
    }

    @Override
    public void onClose(SupportMenu closed) {
        // Any other close ends the whole popup, such as the root menu's close that follows a
        // handled tap in the submenu.
        if (shown == null || closed != shown.menu) {
            dismiss();
            return;
        }
        if (shouldCloseImmediately) {
            shown.window.setAnimationStyle(0);
            shown.window.update();
        }
        shown.window.dismiss();
        closed.popups.remove(this);
        shown = null;
    }

    @Override
    public void dismiss() {
        if (shown != null) shown.menu.close(false);
        super.dismiss();
    }
}
