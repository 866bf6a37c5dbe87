package unnamed;

import com.lormevan.consumer.api.model.MenuItem;
import com.lormevan.consumer.foodMenu.model.FoodMenuIntentData;

import java.util.ArrayList;

/**
 * The food menu presenter as its screen drives it.
 */
public interface FoodMenuPresenterContract extends LifecycleComponent {
    void onIntentData(FoodMenuIntentData intentModel);

    /** The order was placed from the cart; the menu closes. */
    void onCloseClicked();

    /** The cart came back with these items. */
    void onCartRestored(ArrayList<MenuItem> savedItems);

    void onNextClicked(int position);

    void showTimeSlotDialog();

    void onItemChanged(MenuItem item);
}
