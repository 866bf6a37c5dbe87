package unnamed;

import com.lormevan.consumer.foodMenu.model.BaseMenuItem;

/**
 * The order review's notes row, below the ordered items; it keeps what the guest typed.
 */
public class FoodReviewItems extends BaseMenuItem {
    public String notes;

    @Override
    public int getViewType() {
        // After the heading (0), item (1) and bill summary (2) rows.
        return 3;
    }
}
