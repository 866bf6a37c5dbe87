package unnamed;

/**
 * A search screen that can tell the tracking data of the listing it shows.
 */
public interface SearchActivityView {
    HotelGaTracking getListingTrackingData();
}
