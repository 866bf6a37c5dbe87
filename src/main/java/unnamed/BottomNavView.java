package unnamed;

import com.lormevan.consumer.navigation.model.BottomNavMenu;

import java.util.List;

/**
 * View contract for the bottom navigation: reset, visibility, menu items, their labels and the
 * selected index.
 */
public interface BottomNavView {

    void reset();

    void setVisible(boolean visible);

    void setMenuItems(List<BottomNavMenu> bottomNavMenus);

    void setSelectedIndex(int index);

    void applyLabelMode();

}
