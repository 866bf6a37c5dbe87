package unnamed;

import com.lormevan.consumer.R;
import com.lormevan.consumer.core.api.model.StructuredData;
import com.lormevan.consumer.core.api.model.VersionInfoResponse;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.navigation.model.BottomNavData;
import com.lormevan.consumer.navigation.model.BottomNavMenu;
import com.lormevan.consumer.navigation.model.BottomWidgetNavConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom navigation's menus, from the home footer widget of the last app config (app_init's
 * structure_data, which AbConfigManager keeps and saves), with the time the config was last
 * refreshed and each menu's badge.
 */
public class BottomNavRepository {

    private List<BottomNavMenu> menus = new ArrayList<>();

    /** Told the menus each time they are loaded. */
    public interface MenusListener {
        void onMenusChanged(List<BottomNavMenu> menus);
    }

    public void fetchMenus(MenusListener listener) {
        List<BottomNavMenu> loaded = new ArrayList<>();
        VersionInfoResponse config = AbConfigManager.getInstance().getVersionInfo();
        StructuredData structure = config != null ? config.getStructuredData() : null;
        if (structure != null && structure.data != null && structure.getFooterWidgets() != null) {
            for (OyoWidgetConfig widget : structure.getFooterWidgets()) {
                BottomNavData data = widget instanceof BottomWidgetNavConfig ? ((BottomWidgetNavConfig) widget).getData() : null;
                if (data != null && data.getMenus() != null) {
                    loaded.addAll(data.getMenus());
                }
            }
            // A menu of a known type is that tab (its id is the tab's, which the bar and the
            // selected tab go by); the others keep the server's id and open their CTA.
            for (BottomNavMenu menu : loaded) {
                int tabId = getTabId(menu.getType());
                if (tabId != 0) {
                    menu.setId(tabId);
                }
            }
        }
        menus = loaded;
        listener.onMenusChanged(loaded);
    }

    private static int getTabId(String type) {
        if (type == null) {
            return 0;
        }
        switch (type) {
            case BottomNavMenu.Type.HOME: return R.id.action_bnm_home;
            case BottomNavMenu.Type.MY_BOOKINGS: return R.id.action_bnm_booking;
            case BottomNavMenu.Type.OFFER_ZONE: return R.id.action_bnm_offer;
            case BottomNavMenu.Type.SAVED_HOTELS: return R.id.action_bnm_saved;
            case BottomNavMenu.Type.REFERRALS: return R.id.action_bnm_referral;
            case BottomNavMenu.Type.MY_ACCOUNT: return R.id.action_bnm_you;
            default: return 0;
        }
    }

    public BottomNavMenu getMenu(int id) {
        for (BottomNavMenu menu : menus) {
            if (menu.getId() == id) {
                return menu;
            }
        }
        return null;
    }

    /** The position of the menu with this id, or -1. */
    public int getPosition(int id) {
        return menus.indexOf(getMenu(id));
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
