package app.ui;

import android.content.Context;
import android.view.MenuItem;

/**
 * Base of MenuWrapper: caches the wrapped menu's items (those that are d0.b_2) so that removals and
 * clear can act on the cache. The caches stay null until first use.
 */
public class BaseMenuWrapper {
    public final Context mContext;
    public o.j_2 mMenuItems;
    public o.j_2 mSubMenus;

    public BaseMenuWrapper(Context context) {
        mContext = context;
    }

    public final MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof d0.b_2) {
            if (mMenuItems == null) {
                mMenuItems = new o.j_2();
            }
            mMenuItems.put(item, item);
        }
        return item;
    }
}
