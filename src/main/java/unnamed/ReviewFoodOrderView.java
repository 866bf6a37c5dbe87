package unnamed;

import com.lormevan.consumer.foodMenu.model.BaseMenuItem;

import java.util.ArrayList;

/**
 * The food order review screen as its presenter drives it: the footer and discount banner of a
 * food menu screen, the items of the order, the loader while the bill or the order is in flight,
 * the review rows and the notes the guest typed.
 */
public interface ReviewFoodOrderView extends WidgetListener {

    void showLoading();

    void hideLoading();

    /** The items to review; a complimentary order cannot be edited. */
    void showOrderItems(boolean disableEdit, ArrayList<BaseMenuItem> items, String currencySymbol);

    void onReviewItems(FoodReviewItems items);

    /** The notes the guest wrote for the order. */
    String getOrderTitle();
}
