/*
 * Callback that receives the loaded navigation drawer item configurations as a list.
 */
package unnamed;

import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerItemConfig;

import java.util.List;

public interface NavigationItemsListener {
    void onNavigationItemsLoaded(List<NavigationDrawerItemConfig> items);
}
