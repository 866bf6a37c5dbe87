/*
 * Submenu of a BottomBarMenu that forwards item-change notifications to its parent menu after
 * handling them itself. The forwarding casts the parent, so it must be a MenuBuilder.
 */
package unnamed;

import android.content.Context;

public class MenuWrapper3 extends androidx.appcompat.view.menu.SubMenuBuilder {
    public MenuWrapper3(Context context, BottomBarMenu menu, androidx.appcompat.view.menu.MenuItemImpl item) {
        super(context, menu, item);
    }

    // Also passes the change on to the parent menu
    @Override
    public void onItemsChanged(boolean optional) {
        super.onItemsChanged(optional);
        ((androidx.appcompat.view.menu.MenuBuilder) getParentMenu()).onItemsChanged(optional);
    }
}
