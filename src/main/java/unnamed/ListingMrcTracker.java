package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

/**
 * Analytics of a listing card's room categories and quick filters, sent under the list's page
 * name with the list's click dimensions.
 */
public class ListingMrcTracker {
    private final HotelGaTracking tracking;

    public ListingMrcTracker(HotelGaTracking tracking) {
        this.tracking = tracking;
    }

    public void trackExpand(String categoriesViewed, String oyoId) {
        send("Room Categories Expanded", oyoId, categoriesViewed);
    }

    public void trackItemSelected(String categoryName, String shownPrice, String payableAmount) {
        send("Room Category Clicked", categoryName, shownPrice + " / " + payableAmount);
    }

    public void trackFooterSelected(String categoriesViewed, String oyoId) {
        send("Room Categories View More Clicked", oyoId, categoriesViewed);
    }

    public void trackFilterSelected(String filter) {
        send("Quick Filter Selected", filter, null);
    }

    public void trackFilterDeselected(String filter) {
        send("Quick Filter Deselected", filter, null);
    }

    private void send(String action, String label, String detail) {
        if (tracking == null) {
            return;
        }
        GaDimensionMap clickEvent = tracking.getClickEvent();
        GaDimensionMap dimensions = clickEvent == null ? new GaDimensionMap() : new GaDimensionMap(clickEvent);
        GaEventTracker.sendEventWithDimensions(tracking.getPageName(), action,
                detail == null ? label : label + " | " + detail, dimensions);
    }
}
