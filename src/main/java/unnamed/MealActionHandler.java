package unnamed;

import com.lormevan.consumer.hotel_v2.model.MealItem;

/**
 * Choices on the hotel page's meal widget.
 */
public interface MealActionHandler {

    void onRefresh();

    void onMealChanged(MealItem mealItem, Boolean selected);

    void onMealIdChanged(String mealId);
}
