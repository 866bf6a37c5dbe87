package unnamed;

import com.lormevan.consumer.api.model.MenuItem;

import java.util.List;

/**
 * Analytics of the food menu: the menu opened, the cart reviewed, the menu loaded and a discount
 * shown.
 */
public class FoodMenuTracker {
    public static final String CATEGORY = "Food Menu";

    public void trackStart() {
        GaEventTracker.sendEvent(CATEGORY, "Page Open");
    }

    public void trackCart(int total, List<MenuItem> items) {
        int count = 0;
        if (items != null) {
            for (MenuItem item : items) {
                count += item.quantity;
            }
        }
        GaEventTracker.sendEventWithLabel(CATEGORY, "Next Clicked", count + " items, total " + total);
    }

    public void trackSummary(boolean loaded, boolean hasDiscount, String discountCode) {
        GaEventTracker.sendEventWithLabel(CATEGORY, loaded ? "Menu Loaded" : "Menu Load Failed",
                hasDiscount ? "Discount " + discountCode : "No Discount");
    }

    public void trackDiscount(boolean analyticsEnabled, String discountCode) {
        if (analyticsEnabled) {
            GaEventTracker.sendEventWithLabel(CATEGORY, "Discount Shown", discountCode);
        }
    }
}
