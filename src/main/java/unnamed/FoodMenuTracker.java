package unnamed;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.MenuItem;

import java.util.List;

/**
 * Analytics of the food menu: the menu opened, the cart reviewed, the menu loaded and a discount
 * shown.
 */
public class FoodMenuTracker {
    public static final String CATEGORY = "Food Menu";
    public static final String REVIEW_CATEGORY = "Food Order Review";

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

    /** A screen of the food flow opened: the menu itself or the order review. */
    public void trackOpen(boolean menuScreen, boolean hasDiscount, String discountCode) {
        GaEventTracker.sendEventWithLabel(menuScreen ? CATEGORY : REVIEW_CATEGORY, "Page Open",
                hasDiscount ? "Discount " + discountCode : "No Discount");
    }

    public void trackOrderSubmit(List<MenuItem> items, int total, String discountCode, boolean notesAdded) {
        int count = 0;
        if (items != null) {
            for (MenuItem item : items) {
                count += item.quantity;
            }
        }
        GaEventTracker.sendEventWithLabel(REVIEW_CATEGORY, "Place Order Clicked", count + " items, total " + total
                + (discountCode != null ? ", discount " + discountCode : "") + (notesAdded ? ", with notes" : ""));
    }

    public void trackOrderPlaced(boolean breakfast, String deliveryTime, Booking booking) {
        GaEventTracker.sendEventWithLabel(REVIEW_CATEGORY, breakfast ? "Breakfast Order Placed" : "Order Placed",
                (booking != null ? "Booking " + booking.id + ", " : "") + deliveryTime);
    }

    public void trackDiscount(boolean analyticsEnabled, String discountCode) {
        if (analyticsEnabled) {
            GaEventTracker.sendEventWithLabel(CATEGORY, "Discount Shown", discountCode);
        }
    }
}
