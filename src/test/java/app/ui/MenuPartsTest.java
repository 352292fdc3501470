/*
 * Covers three menu helpers: MenuWrapper's item cache, which must shrink and empty along with the
 * wrapped SupportMenu; CascadingPopup's hover action, run through ActionRunnable, which closes a
 * shown submenu and then performs only an enabled submenu item; and AttachStateListener, which
 * cleans up the popup's layout listener when the anchor detaches. Each test builds its own menus
 * and popups on the application context.
 */
package app.ui;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void wrapperCacheFollowsTheMenu() {
        MenuWrapper menu = new MenuWrapper(context, new SupportMenu(context));
        menu.add(1, 10, 0, "a");
        menu.add(1, 11, 0, "b");
        menu.add(2, 12, 0, "c");
        // Two items share id 12, so after group 1 is removed, both "c" and "d" are still there.
        menu.add(2, 12, 0, "d");
        menu.removeGroup(1);
        assertEquals(2, menu.mMenuItems.size());
        assertEquals(2, menu.size());
        // Removing id 12 drops only one of the two items; the "d" item is the one findItem still
        // returns.
        menu.removeItem(12);
        assertEquals(1, menu.mMenuItems.size());
        assertEquals("d", menu.findItem(12).getTitle());
        menu.clear();
        assertEquals(0, menu.mMenuItems.size());
        // clear() empties both the wrapped menu and the cache.
        assertFalse(menu.hasVisibleItems());
    }

    @Test
    public void submenuActionClosesShownSubmenuImmediatelyThenPerformsEnabledSubmenuItem() {
        SupportMenu root = new SupportMenu(context);
        SupportMenu sub = (SupportMenu) root.addSubMenu(0, 1, 0, "a");
        int[] clicks = {0};
        MenuItem.OnMenuItemClickListener listener = item -> ++clicks[0] > 0;
        MenuItem next = root.addSubMenu(0, 2, 0, "b").getItem().setOnMenuItemClickListener(listener);
        MenuItem plain = root.add(0, 3, 0, "c").setOnMenuItemClickListener(listener);
        CascadingPopup popup = new CascadingPopup(new View(context), root);
        PopupWindow window = new PopupWindow(context);
        // Setting shown and adding the popup to sub's popups makes sub count as the submenu
        // currently open.
        popup.shown = new CascadingPopupInfo(sub, window);
        sub.popups.add(popup);
        new ActionRunnable(popup.hover, popup.shown, next, root, 0).run();
        assertEquals(0, window.getAnimationStyle()); // closed while the flag was set
        assertFalse(popup.shouldCloseImmediately);
        // next is an enabled submenu item, so its listener runs exactly once.
        assertEquals(1, clicks[0]);
        // Neither the plain item, nor next once it is disabled, is performed, so the count stays
        // at one after both runs.
        new ActionRunnable(popup.hover, null, plain, root, 0).run();
        next.setEnabled(false);
        new ActionRunnable(popup.hover, null, next, root, 0).run();
        assertEquals(1, clicks[0]);
    }

    @Test
    public void detachSwapsDeadObserverRemovesLayoutListenerAndUnregisters() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View anchor = new View(activity);
        CascadingPopup popup = new CascadingPopup(anchor, new SupportMenu(activity));
        int[] layouts = {0};
        // The counter shows how many global layout passes reach the popup's listener.
        popup.layoutListener = () -> layouts[0]++;
        // An observer taken from a detached view is a floating one that attaching later merges
        // into the window's observer.
        ViewTreeObserver floating = popup.treeObserver = anchor.getViewTreeObserver();
        floating.addOnGlobalLayoutListener(popup.layoutListener);
        anchor.addOnAttachStateChangeListener(new AttachStateListener(popup, 0));
        content.addView(anchor); // kills the floating observer
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        content.removeView(anchor);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        // Only the dispatch made while the anchor was attached was counted, so detaching removed
        // the listener from the live observer.
        assertEquals(1, layouts[0]);
        // The dead floating observer is put back. If detach handling ran a second time it would
        // swap it for a live one, so the unchanged field shows it did not.
        popup.treeObserver = floating;
        content.addView(anchor);
        content.removeView(anchor);
        assertSame(floating, popup.treeObserver); // the listener ran only once
    }
}
