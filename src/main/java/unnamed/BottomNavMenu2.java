/*
 * Extends appcompat's MenuBuilder so that every added item is exclusive-checkable, making the menu
 * single-selection. It throws on an addition past the cap and on every submenu request.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * Menu for a bottom navigation view: at most five items and no submenus.
 */
public final class BottomNavMenu2 extends MenuBuilder {

    public BottomNavMenu2(Context context) {
        super(context);
    }

    @Override
    public MenuItem addInternal(int groupId, int itemId, int order, CharSequence title) {
        // Checked before adding, so the failing call leaves the menu unchanged. The fifth item
        // still passes, since size is 4 at that point.
        if (size() + 1 > 5) {
            throw new IllegalArgumentException(
                    "Maximum number of items supported by BottomNavigationView is 5. Limit can be checked with BottomNavigationView#getMaxItemCount()");
        }
        // Pausing dispatch lets listeners get one items-changed update after the item and its
        // checkable flag are both set.
        stopDispatchingItemsChanged();
        MenuItem item = super.addInternal(groupId, itemId, order, title);
        if (item instanceof MenuItemImpl) {
            ((MenuItemImpl) item).setExclusiveCheckable(true);
        }
        startDispatchingItemsChanged();
        return item;
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        // Throws on every call, whatever the arguments.
        throw new UnsupportedOperationException(
                "BottomNavigationView does not support submenus");
    }
}
