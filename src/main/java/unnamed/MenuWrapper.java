/*
 * Caches one wrapper per WrappedMenuItem and per AppSubMenu, so wrapping the same object twice
 * returns the same wrapper; other menu items and submenus pass through unchanged. The two maps are
 * created on first use. clearCache, removeItemsByGroup and removeItemById drop cached entries.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public abstract class MenuWrapper {
    public final Context context;
    /**
     * Null until the first WrappedMenuItem is wrapped, which is why every method checks it.
     */
    public androidx.collection.SimpleArrayMap<WrappedMenuItem, MenuItem> menuItemWrappers;
    public androidx.collection.SimpleArrayMap<AppSubMenu, SubMenu> subMenuWrappers;

    public MenuWrapper(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        MenuItem wrapper = menuItem;
        if (menuItem instanceof WrappedMenuItem) {
            WrappedMenuItem supportMenuItem = (WrappedMenuItem) menuItem;
            if (this.menuItemWrappers == null) {
                this.menuItemWrappers = new androidx.collection.SimpleArrayMap<>();
            }
            wrapper = this.menuItemWrappers.get(menuItem);
            if (wrapper == null) {
                // Created and stored only on a cache miss, keyed by the wrapped item.
                wrapper = new MenuItemWrapper(this.context, supportMenuItem);
                this.menuItemWrappers.put(supportMenuItem, wrapper);
            }
        }
        return wrapper;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        SubMenu wrapper = subMenu;
        if (subMenu instanceof AppSubMenu) {
            AppSubMenu supportSubMenu = (AppSubMenu) subMenu;
            if (this.subMenuWrappers == null) {
                this.subMenuWrappers = new androidx.collection.SimpleArrayMap<>();
            }
            wrapper = this.subMenuWrappers.get(supportSubMenu);
            if (wrapper == null) {
                wrapper = new SubMenuWrapper(this.context, supportSubMenu);
                this.subMenuWrappers.put(supportSubMenu, wrapper);
            }
        }
        return wrapper;
    }

    public final void clearCache() {
        if (this.menuItemWrappers != null) {
            this.menuItemWrappers.clear();
        }
        if (this.subMenuWrappers != null) {
            this.subMenuWrappers.clear();
        }
    }

    public final void removeItemsByGroup(int groupId) {
        if (this.menuItemWrappers != null) {
            int i = 0;
            while (i < this.menuItemWrappers.size()) {
                if (this.menuItemWrappers.keyAt(i).getGroupId() == groupId) {
                    this.menuItemWrappers.removeAt(i);
                    // removeAt shifts later entries down one slot, so the index steps back and the
                    // same slot is checked again. With matches at 0 and 1, removing 0 puts the old
                    // entry 1 at 0, and i returns to 0.
                    i--;
                }
                i++;
            }
        }
    }

    public final void removeItemById(int menuId) {
        if (this.menuItemWrappers != null) {
            int i = 0;
            while (i < this.menuItemWrappers.size()) {
                if (this.menuItemWrappers.keyAt(i).getItemId() != menuId) {
                    i++;
                } else {
                    this.menuItemWrappers.removeAt(i);
                    // Stops after the first match, so only one cached item with this id is
                    // removed.
                    return;
                }
            }
        }
    }
}
