package unnamed;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.MenuItem;

import java.util.List;

/**
 * Analytics of the food menu: the menu opened, the cart reviewed, a page shown, a discount shown,
 * and the order submitted and placed.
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

    /** A page of the flow was shown: the menu (true) or the order review (false). */
    public void trackSummary(boolean menuPage, boolean hasDiscount, String discountCode) {
        GaEventTracker.sendEventWithLabel(CATEGORY, menuPage ? "Menu Loaded" : "Review Opened",
                hasDiscount ? "Discount " + discountCode : "No Discount");
    }

    public void trackOrderSubmit(List<MenuItem> items, int total, String discountCode, boolean notesAdded) {
        int count = 0;
        if (items != null) {
            for (MenuItem item : items) {
                count += item.quantity;
            }
        }
        GaEventTracker.sendEventWithLabel(CATEGORY, "Place Order Clicked", count + " items, total " + total
                + (discountCode != null ? ", discount " + discountCode : "") + (notesAdded ? ", with notes" : ""));
    }

    public void trackOrderPlaced(boolean breakfast, String deliveryTime, Booking booking) {
        GaEventTracker.sendEventWithLabel(CATEGORY, "Order Placed", (breakfast ? "Breakfast" : "Menu")
                + (deliveryTime != null ? ", " + deliveryTime : "") + (booking != null ? ", booking " + booking.id : ""));
    }

    public void trackDiscount(boolean analyticsEnabled, String discountCode) {
        if (analyticsEnabled) {
            GaEventTracker.sendEventWithLabel(CATEGORY, "Discount Shown", discountCode);
        }
    }
}
