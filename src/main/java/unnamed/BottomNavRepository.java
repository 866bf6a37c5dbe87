package unnamed;

import com.lormevan.consumer.navigation.model.BottomNavData;
import com.lormevan.consumer.navigation.model.BottomNavMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom navigation's menus, kept as the last bottom nav data the app stored, with the time the
 * config was last refreshed and each menu's badge.
 */
public class BottomNavRepository {

    public static final String KEY_BOTTOM_NAV_DATA = "bottom_nav_data";

    private List<BottomNavMenu> menus = new ArrayList<>();

    /** Told the menus each time they are loaded. */
    public interface MenusListener {
        void onMenusChanged(List<BottomNavMenu> menus);
    }

    public void fetchMenus(MenusListener listener) {
        List<BottomNavMenu> loaded = new ArrayList<>();
        String json = PreferenceStore.getInstance().getString(KEY_BOTTOM_NAV_DATA);
        if (json != null) {
            BottomNavData data = ConfigCopier.fromJson(json, BottomNavData.class);
            if (data != null && data.getMenus() != null) {
                loaded.addAll(data.getMenus());
            }
        }
        menus = loaded;
        listener.onMenusChanged(loaded);
    }

    public BottomNavMenu getMenu(int id) {
        for (BottomNavMenu menu : menus) {
            if (menu.getId() == id) {
                return menu;
            }
        }
        return null;
    }

    /** The menu at this position has been seen, so its badge goes. */
    public void markItemSeen(int position) {
        if (position >= 0 && position < menus.size()) {
            menus.get(position).setShowBadge(false);
        }
    }

    public long getLastUpdatedTime() {
        return UserPrefs.getUpdateTsBottomNavData();
    }

    /** A tap on the tab already selected is passed on, so the screen can scroll back up. */
    public boolean shouldNotifyReselect() {
        return true;
    }
}
