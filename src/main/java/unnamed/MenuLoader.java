package unnamed;

import com.lormevan.consumer.api.model.FoodMenuResponse;
import com.lormevan.consumer.api.model.ServerErrorModel;

/**
 * Loads the food menu of a booking for a meal, from a date (epoch milliseconds as text, or null for
 * today).
 */
public interface MenuLoader {

    void fetchMenu(int bookingId, String mealType, String fromDate, Callback callback);

    /** Drops the request in flight; its callback is not called. */
    void stop();

    interface Callback {

        void onMenuLoaded(FoodMenuResponse menu);

        void onMenuError(int status, ServerErrorModel error);
    }
}
