/*
 * Holds items in a list, and each Item may own a Sub that is itself a SupportMenu with its own
 * items and popups. Popups register in popups while they show; performItemAction and close walk a
 * copy of that list and call onSubMenu or onClose on each. Sub overrides close so that closing all
 * menus climbs from a submenu to its parent.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.core.internal.view.SupportMenuItem;

import java.util.ArrayList;

/**
 * A small menu: items in the order added, submenus, group settings and item actions. The popups
 * showing it are told when it closes and when one of its submenus opens.
 */
public class SupportMenu implements androidx.core.internal.view.SupportMenu {
    public final Context context;
    /**
     * Items stay in insertion order; the order value given to addItem is stored on the item but
     * never sorts this list.
     */
    public final ArrayList<Item> items = new ArrayList<>();
    /**
     * Filled by StandardPopup.show and CascadingPopup.onSubMenu, and emptied by dismiss and
     * onClose.
     */
    public final ArrayList<StandardPopup> popups = new ArrayList<>();

    public SupportMenu(Context context) {
        this.context = context;
    }

    /**
     * Ids and groups are not checked for uniqueness, so two items may share an id.
     */
    public MenuItem addItem(int group, int id, int order, CharSequence title) {
        Item item = new Item(this, group, id, order);
        item.title = title;
        items.add(item);
        return item;
    }

    public MenuItem add(CharSequence title) { return addItem(0, 0, 0, title); }
    /**
     * The resource overloads resolve the title through context when the item is added.
     */
    public MenuItem add(int titleRes) { return addItem(0, 0, 0, context.getString(titleRes)); }
    public MenuItem add(int group, int id, int order, CharSequence title) { return addItem(group, id, order, title); }
    public MenuItem add(int group, int id, int order, int titleRes) { return addItem(group, id, order, context.getString(titleRes)); }
    public SubMenu addSubMenu(CharSequence title) { return addSubMenu(0, 0, 0, title); }
    public SubMenu addSubMenu(int titleRes) { return addSubMenu(0, 0, 0, context.getString(titleRes)); }
    public SubMenu addSubMenu(int group, int id, int order, int titleRes) { return addSubMenu(group, id, order, context.getString(titleRes)); }

    public SubMenu addSubMenu(int group, int id, int order, CharSequence title) {
        Item item = (Item) addItem(group, id, order, title);
        // The Sub is both stored on its item and returned, so later adds on it fill the submenu
        // rather than this menu.
        return item.sub = new Sub(this, item);
    }

    public void removeItem(int id) {
        for (Item item : items) {
            if (item.id == id) {
                // Only the first item with this id is removed; returning right after remove also
                // keeps the loop from iterating a list that has just changed.
                items.remove(item);
                return;
            }
        }
    }

    public void removeGroup(int group) { items.removeIf(item -> item.group == group); }
    public void clear() { items.clear(); }
    public int size() { return items.size(); }
    public MenuItem getItem(int index) { return items.get(index); }
    /**
     * False for an empty menu.
     */
    public boolean hasVisibleItems() { return items.stream().anyMatch(item -> item.visible); }

    // Exclusive (radio) checking is not enforced here.
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        for (Item item : items) if (item.group == group) item.checkable = checkable;
    }

    public void setGroupVisible(int group, boolean visible) {
        for (Item item : items) if (item.group == group) item.visible = visible;
    }

    public void setGroupEnabled(int group, boolean enabled) {
        for (Item item : items) if (item.group == group) item.enabled = enabled;
    }

    // Searches this menu, then each submenu.
    public MenuItem findItem(int id) {
        for (Item item : items) {
            // Depth first: an item's submenu is searched before the next item, so if item 0's
            // submenu holds id 7 and item 2 also has id 7, the submenu's item is returned.
            MenuItem found = item.id == id ? item : item.sub != null ? item.sub.findItem(id) : null;
            if (found != null) return found;
        }
        return null;
    }

    /**
     * close() means all menus are closing, so on a Sub it also reaches the parent.
     */
    public void close() { close(true); }

    public void close(boolean allMenusAreClosing) {
        // A copy is walked because onClose ends in dismiss, which removes the popup from popups
        // during the loop.
        for (StandardPopup popup : new ArrayList<>(popups)) popup.onClose(this);
    }

    // Not done here: key shortcuts, and intent options (nothing is added).
    public boolean isShortcutKey(int keyCode, KeyEvent event) { return false; }
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) { return false; }
    public void setQwertyMode(boolean isQwerty) { }
    public int addIntentOptions(int group, int id, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outItems) { return 0; }

    public boolean performIdentifierAction(int id, int flags) {
        // findItem also searches submenus, yet the item runs against this menu, so a submenu
        // opened this way goes to this menu's popups. An unknown id gives null, and so false.
        return performItemAction(findItem(id), null, flags);
    }

    /**
     * Runs an enabled item: its click listener, else its submenu, opened by every popup showing this
     * menu (presenter is not consulted). A handled click closes the menus unless FLAG_PERFORM_NO_CLOSE.
     */
    public boolean performItemAction(MenuItem menuItem, Object presenter, int flags) {
        Item item = (Item) menuItem;
        if (item == null || !item.enabled) return false;
        boolean done = item.listener != null && item.listener.onMenuItemClick(item);
        // A listener returning true means the submenu is skipped even when present. With the
        // listener returning false or absent, a submenu opens and true is returned with no close.
        if (!done && item.sub != null) {
            // A copy is walked because StandardPopup.onSubMenu dismisses the popup, which leaves
            // popups.
            for (StandardPopup popup : new ArrayList<>(popups)) popup.onSubMenu(item.sub);
            return true;
        }
        // With flags 0, a handled item in a Sub calls close(true), which closes the Sub's popups
        // and then the parent's. An item with no handling listener and no submenu returns false
        // and closes nothing.
        if (done && (flags & FLAG_PERFORM_NO_CLOSE) == 0) close(true);
        return done;
    }

    /**
     * Items are made only through addItem, because the constructor is package-private, so each
     * item knows the menu whose context resolves its title resources.
     */
    public static final class Item implements SupportMenuItem {
        public final SupportMenu menu;
        public final int group, id, order;
        public CharSequence title;
        /**
         * New items start visible and enabled, and neither checkable nor checked.
         */
        public boolean checkable, checked, visible = true, enabled = true;
        public OnMenuItemClickListener listener;
        public Sub sub;

        Item(SupportMenu menu, int group, int id, int order) {
            this.menu = menu;
            this.group = group;
            this.id = id;
            this.order = order;
        }

        public int getItemId() { return id; }
        public int getGroupId() { return group; }
        public int getOrder() { return order; }
        public MenuItem setTitle(CharSequence title) { this.title = title; return this; }
        public MenuItem setTitle(int res) { return setTitle(menu.context.getString(res)); }
        public CharSequence getTitle() { return title; }
        public MenuItem setCheckable(boolean checkable) { this.checkable = checkable; return this; }
        public boolean isCheckable() { return checkable; }
        /**
         * setChecked does not require checkable; the two flags are set independently.
         */
        public MenuItem setChecked(boolean checked) { this.checked = checked; return this; }
        public boolean isChecked() { return checked; }
        public MenuItem setVisible(boolean visible) { this.visible = visible; return this; }
        public boolean isVisible() { return visible; }
        public MenuItem setEnabled(boolean enabled) { this.enabled = enabled; return this; }
        public boolean isEnabled() { return enabled; }
        public boolean hasSubMenu() { return sub != null; }
        public SubMenu getSubMenu() { return sub; }
        public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener l) { listener = l; return this; }
        /**
         * StandardPopup's list adapter uses this as the row text.
         */
        public String toString() { return String.valueOf(title); }
        // Not kept here: icons, intents, condensed titles, key shortcuts, action views and providers.
        public MenuItem setIcon(Drawable icon) { return this; }
        public MenuItem setIcon(int res) { return this; }
        public Drawable getIcon() { return null; }
        public MenuItem setIntent(Intent intent) { return this; }
        public Intent getIntent() { return null; }
        public MenuItem setTitleCondensed(CharSequence title) { return this; }
        public CharSequence getTitleCondensed() { return title; }
        public MenuItem setShortcut(char numeric, char alpha) { return this; }
        public MenuItem setNumericShortcut(char c) { return this; }
        public char getNumericShortcut() { return 0; }
        public MenuItem setAlphabeticShortcut(char c) { return this; }
        public char getAlphabeticShortcut() { return 0; }
        public ContextMenu.ContextMenuInfo getMenuInfo() { return null; }
        public void setShowAsAction(int flags) { }
        public MenuItem setShowAsActionFlags(int flags) { return this; }
        public MenuItem setActionView(View view) { return this; }
        public MenuItem setActionView(int res) { return this; }
        public View getActionView() { return null; }
        public MenuItem setActionProvider(ActionProvider p) { return this; }
        public ActionProvider getActionProvider() { return null; }
        public boolean expandActionView() { return false; }
        public boolean collapseActionView() { return false; }
        public boolean isActionViewExpanded() { return false; }
        public MenuItem setOnActionExpandListener(OnActionExpandListener l) { return this; }
    }

    /** A submenu: its item lives in the parent, and closing all menus closes the parent too. */
    public static final class Sub extends SupportMenu implements SubMenu {
        /**
         * The menu whose item opened this one; close(true) climbs to it.
         */
        public final SupportMenu parent;
        public final Item item;

        /**
         * Shares the parent's context, so resource titles resolve the same way.
         */
        Sub(SupportMenu parent, Item item) {
            super(parent.context);
            this.parent = parent;
            this.item = item;
        }

        @Override
        public void close(boolean allMenusAreClosing) {
            // This submenu's popups close first, and with allMenusAreClosing the parent closes
            // next, repeating up to the root; a second-level submenu's close(true) therefore
            // closes three menus.
            super.close(allMenusAreClosing);
            if (allMenusAreClosing) parent.close(true);
        }

        /**
         * The item in the parent menu that owns this submenu.
         */
        public MenuItem getItem() { return item; }
        // Popups show no header or icon.
        public SubMenu setIcon(int res) { return this; }
        public SubMenu setIcon(Drawable icon) { return this; }
        public SubMenu setHeaderTitle(int res) { return this; }
        public SubMenu setHeaderTitle(CharSequence title) { return this; }
        public SubMenu setHeaderIcon(int res) { return this; }
        public SubMenu setHeaderIcon(Drawable icon) { return this; }
        public SubMenu setHeaderView(View view) { return this; }
        public void clearHeader() { }
    }
}
