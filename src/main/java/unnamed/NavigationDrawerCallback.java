/*
 * Declares navigation drawer callbacks: one for an item click with its config, state, name and
 * position, and one for tracking an item.
 */
package unnamed;

import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerListItemConfig;

public interface NavigationDrawerCallback {
    void onDrawerItemClicked(NavigationDrawerListItemConfig itemConfig, boolean enabled, String itemName, int position, boolean credilyTransaction);
    void onDrawerItemTracked(int position, String listItemId);
}
