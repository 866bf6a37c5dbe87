package unnamed;

import com.lormevan.consumer.api.model.MenuItem;

/**
 * Told by the order review's list when the guest changes an item of the order.
 */
public interface ReviewFoodOrderContract {

    void onMenuItemRemoved(MenuItem menuItem);
}
