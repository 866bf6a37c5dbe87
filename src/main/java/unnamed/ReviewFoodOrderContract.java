package unnamed;

import com.lormevan.consumer.api.model.MenuItem;

/**
 * Told by the order review's list when the guest changes an item of the order.
 */
public interface ReviewFoodOrderContract extends FoodMenuListener {

    void onMenuItemRemoved(MenuItem menuItem);

    /** Every change of the reviewed order goes back to the presenter as the changed item. */
    @Override
    default void onMenuItemChanged(MenuItem item) {
        onMenuItemRemoved(item);
    }
}
