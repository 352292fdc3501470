/*
 * wrapMenuItem records each SupportMenuItem in mMenuItems, keyed by itself, and creates the map on
 * first need. Every item, recorded or not, is returned unchanged.
 */
package app.ui;

import android.content.Context;
import android.view.MenuItem;

import androidx.collection.ArrayMap;
import androidx.core.internal.view.SupportMenuItem;

/**
 * Base of MenuWrapper: caches the wrapped menu's items (those that are SupportMenuItems) so that
 * removals and clear can act on the cache. The caches stay null until first use.
 */
public class BaseMenuWrapper {
    public final Context mContext;
    public ArrayMap mMenuItems;
    public ArrayMap mSubMenus;

    public BaseMenuWrapper(Context context) {
        mContext = context;
    }

    public final MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof SupportMenuItem) {
            if (mMenuItems == null) {
                mMenuItems = new ArrayMap();
            }
            // Putting the same item twice leaves one entry, because the item is its own key.
            mMenuItems.put(item, item);
        }
        return item;
    }
}
