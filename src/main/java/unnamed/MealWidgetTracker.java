/*
 * Sends analytics events for a meal widget, all under the one category given at construction,
 * through sendEvent inherited from EcommerceAnalytics. The done, closed and opened events attach
 * extra dimensions in a GaDimensionMap. Slot 49 carries the booking id in all three, and slot 107
 * carries the identifier for done and closed. The view-cart event sends only the category and
 * action.
 */
package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MealWidgetTracker extends EcommerceAnalytics {
    @NotNull
    public final String category;

    public MealWidgetTracker(@NotNull final String category) {
        this.category = category;
    }

    public final void trackDoneClicked(@NotNull final StringBuilder label, @Nullable final String identifier, @Nullable final String bookingId) {
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        gaDimensionMap.putOptionalValue(107, identifier);
        gaDimensionMap.putOptionalValue(49, bookingId);
        // The builder is turned into a String only at send time, so its contents at this moment
        // become the event label.
        sendEvent(category, "Done Clicked", label.toString(), gaDimensionMap);
    }

    public final void trackMealWidgetClosed(@Nullable final String identifier, @Nullable final String bookingId) {
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        gaDimensionMap.putOptionalValue(107, identifier);
        gaDimensionMap.putOptionalValue(49, bookingId);
        // This event passes a null label; only the dimensions tell closures apart.
        sendEvent(category, "Meal Widget Closed", null, gaDimensionMap);
    }

    public final void trackMealWidgetOpened(@NotNull final StringBuilder meals, @Nullable final String bookingId) {
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        gaDimensionMap.putOptionalValue(49, bookingId);
        sendEvent(category, "Meal Widget Opened", meals.toString(), gaDimensionMap);
    }

    public final void trackViewCartClicked() {
        sendEvent(category, "View Cart Clicked");
    }
}
