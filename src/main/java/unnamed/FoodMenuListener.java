package unnamed;

import com.lormevan.consumer.api.model.MenuItem;

/**
 * Told by a food list when the guest changes the quantity of an item.
 */
public interface FoodMenuListener {

    void onMenuItemChanged(MenuItem item);
}
