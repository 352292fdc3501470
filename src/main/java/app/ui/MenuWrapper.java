/*
 * Exposes a support menu through the framework Menu interface by forwarding each call to the
 * wrapped menu, cast to this package's SupportMenu. Returned items pass through wrapMenuItem from
 * the base class, while sub-menus come back as the wrapped menu gives them. The inherited maps
 * mMenuItems and mSubMenus are kept in step with the wrapped menu: clear empties both, and
 * removeGroup and removeItem drop matching cached items before removing them from the wrapped
 * menu.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.collection.ArrayMap;
import androidx.core.internal.view.SupportMenuItem;

public class MenuWrapper extends BaseMenuWrapper implements Menu {
    /**
     * Wrapped object.
     */
    public final androidx.core.internal.view.SupportMenu menu;

    public MenuWrapper(
        Context context,
        androidx.core.internal.view.SupportMenu wrappedObject
    ) {
        super(context);

        // A null menu is rejected here, so later methods can use the field without checking it.
        if (wrappedObject == null) {
            throw new IllegalArgumentException("Wrapped Object can not be null.");
        }
        this.menu = wrappedObject;
    }

    @Override
    public final MenuItem add(int groupId, int itemId, int order, int titleRes) {
        return wrapMenuItem(((SupportMenu) menu).add(groupId, itemId, order, titleRes));
    }

    @Override
    public final MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        return wrapMenuItem(((SupportMenu) menu).addItem(groupId, itemId, order, title));
    }

    @Override
    public final MenuItem add(int titleRes) {
        return wrapMenuItem(((SupportMenu) menu).add(titleRes));
    }

    @Override
    public final MenuItem add(CharSequence title) {
        // The title-only overloads fill group, item id and order with 0.
        return wrapMenuItem(((SupportMenu) menu).addItem(0, 0, 0, title));
    }

    @Override
    public final int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        // Raw items are collected in a fresh array of the same length, then each slot is wrapped
        // into the caller's array; a null outSpecificItems passes null through and nothing is
        // copied.
        MenuItem[] items = (outSpecificItems != null) ? new MenuItem[outSpecificItems.length] : null;
        int result = ((SupportMenu) menu)
            .addIntentOptions(groupId, itemId, order, caller, specifics, intent, flags, items);
        if (items != null) {
            for (int i = 0, count = items.length; i < count; i++) {
                outSpecificItems[i] = wrapMenuItem(items[i]);
            }
        }
        return result;
    }

    @Override
    public final SubMenu addSubMenu(int titleRes) {
        return ((SupportMenu) menu).addSubMenu(titleRes);
    }

    @Override
    public final SubMenu addSubMenu(CharSequence title) {
        // Like the title-only add, this fills group, item id and order with 0.
        return ((SupportMenu) menu).addSubMenu(0, 0, 0, title);
    }

    @Override
    public final SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        return ((SupportMenu) menu).addSubMenu(groupId, itemId, order, titleRes);
    }

    @Override
    public final SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        return ((SupportMenu) menu).addSubMenu(groupId, itemId, order, title);
    }

    @Override
    public final void clear() {
        // Both caches are emptied before the wrapped menu, so no cached item outlives a clear.
        ArrayMap menuItemCache = mMenuItems;
        if (menuItemCache != null) {
            menuItemCache.clear();
        }
        ArrayMap subMenuCache = mSubMenus;
        if (subMenuCache != null) {
            subMenuCache.clear();
        }
        ((SupportMenu) menu).clear();
    }

    @Override
    public final void close() {
        ((SupportMenu) menu).close(true);
    }

    @Override
    public final MenuItem findItem(int id) {
        return wrapMenuItem(((SupportMenu) menu).findItem(id));
    }

    @Override
    public final MenuItem getItem(int index) {
        return wrapMenuItem(((SupportMenu) menu).getItem(index));
    }

    @Override
    public final boolean hasVisibleItems() {
        return ((SupportMenu) menu).hasVisibleItems();
    }

    @Override
    public final boolean isShortcutKey(int keyCode, KeyEvent event) {
        return ((SupportMenu) menu).isShortcutKey(keyCode, event);
    }

    @Override
    public final boolean performIdentifierAction(int id, int flags) {
        return ((SupportMenu) menu).performIdentifierAction(id, flags);
    }

    @Override
    public final boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        return ((SupportMenu) menu).performShortcut(keyCode, event, flags);
    }

    @Override
    public final void removeGroup(int groupId) {
        if (mMenuItems != null) {
            // i-- after removeAt keeps the index on the entry that slid into the removed slot:
            // removing index 2 of 5 moves old index 3 to 2, which the next pass checks.
            for (int i = 0; i < mMenuItems.size(); i++) {
                if (((SupportMenuItem) mMenuItems.valueAt(i)).getGroupId() == groupId) {
                    mMenuItems.removeAt(i);
                    i--;
                }
            }
        }
        ((SupportMenu) menu).removeGroup(groupId);
    }

    @Override
    public final void removeItem(int id) {
        if (mMenuItems != null) {
            for (int i = 0; i < mMenuItems.size(); i++) {
                // Only the first cached item with this id is dropped, whereas removeGroup drops
                // every match.
                if (((SupportMenuItem) mMenuItems.valueAt(i)).getItemId() == id) {
                    mMenuItems.removeAt(i);
                    break;
                }
            }
        }
        ((SupportMenu) menu).removeItem(id);
    }

    @Override
    public final void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        ((SupportMenu) menu).setGroupCheckable(group, checkable, exclusive);
    }

    @Override
    public final void setGroupEnabled(int group, boolean enabled) {
        ((SupportMenu) menu).setGroupEnabled(group, enabled);
    }

    @Override
    public final void setGroupVisible(int group, boolean visible) {
        ((SupportMenu) menu).setGroupVisible(group, visible);
    }

    @Override
    public final void setQwertyMode(boolean isQwerty) {
        // Called on the field as declared, without the cast the other methods apply.
        menu.setQwertyMode(isQwerty);
    }

    @Override
    public final int size() {
        return ((SupportMenu) menu).size();
    }
}
