package unnamed;

/**
 * A screen or fragment that holds the analytics context of the hotel list it shows.
 */
public interface HotelGaTrackingProvider {
    HotelGaTracking getHotelGaTracking();
}
