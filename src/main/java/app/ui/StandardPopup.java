/*
 * show opens a window and registers in the menu's popups, so closes and submenu openings reach it,
 * and it watches the anchor's layout. Taps go from onItem to performItemAction. The menu then
 * calls back onClose or onSubMenu, and both end in dismiss, which undoes what show registered.
 */
package app.ui;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.widget.DropDownListView;

import java.util.ArrayList;

/**
 * Lists a menu's visible items under an anchor view; closes when the anchor is no longer shown.
 */
public class StandardPopup implements Popup {
    public final View anchor;
    public final SupportMenu menu;
    public PopupWindow window;
    public ViewTreeObserver treeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public StandardPopup(View anchor, SupportMenu menu) {
        this.anchor = anchor;
        this.menu = menu;
        layoutListener = () -> {
            if (isShowing() && !anchor.isShown()) dismiss();
        };
    }

    @Override
    public void show() {
        window = open(anchor, menu);
        menu.popups.add(this);
        // The observer is kept so that dismiss removes the listener from the same observer it was
        // added to.
        treeObserver = anchor.getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(layoutListener);
        anchor.addOnAttachStateChangeListener(new AttachStateListener(this, this instanceof CascadingPopup ? 0 : 1));
    }

    // A window under view listing shown's visible items; a tap goes to onItem.
    public PopupWindow open(View view, SupportMenu shown) {
        ArrayList<MenuItem> visible = new ArrayList<>();
        // Visible items are copied when the window opens, so later visibility changes do not reach
        // a window that is already open.
        for (MenuItem item : shown.items) if (item.isVisible()) visible.add(item);
        DropDownListView list = new DropDownListView(view.getContext());
        // Each row shows the item's toString, which is its title; a null title shows as "null".
        list.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, visible));
        list.setOnItemClickListener((parent, row, position, id) -> onItem(shown, visible.get(position)));
        // The last argument makes the window focusable.
        PopupWindow opened = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        opened.showAsDropDown(view);
        return opened;
    }

    public void onItem(SupportMenu shown, MenuItem item) {
        shown.performItemAction(item, null, 0);
    }

    // A submenu takes this popup's place.
    public void onSubMenu(SupportMenu sub) {
        // This popup leaves its menu's popups, and the new one registers with the submenu instead.
        dismiss();
        new StandardPopup(anchor, sub).show();
    }

    public void onClose(SupportMenu closed) {
        dismiss();
    }

    @Override
    public void dismiss() {
        // The null checks let dismiss run before show, or twice.
        if (window != null) window.dismiss();
        menu.popups.remove(this);
        if (treeObserver != null) treeObserver.removeGlobalOnLayoutListener(layoutListener);
    }

    @Override
    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    @Override
    public DropDownListView getListView() {
        return window == null ? null : (DropDownListView) window.getContentView();
    }
}
