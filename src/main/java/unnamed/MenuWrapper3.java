package unnamed;

import android.content.Context;

public class MenuWrapper3 extends androidx.appcompat.view.menu.l {
    public MenuWrapper3(Context context, BottomBarMenu menu, androidx.appcompat.view.menu.g item) {
        super(context, menu, item);
    }

    // Also passes the change on to the parent menu
    @Override
    public void M(boolean optional) {
        // The superclass runs first, so this menu changes before its parent does.
        super.M(optional);
        ((androidx.appcompat.view.menu.e) i0()).M(optional);
    }
}
