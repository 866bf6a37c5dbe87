package unnamed;

import com.lormevan.consumer.hotel_v2.model.HotelDataForAmenityPage;

/**
 * Sends the hotel amenities page's events to Google Analytics.
 */
public class AmenitiesTracker {

    public static final String SCREEN_NAME = "Amenities Page";

    public void trackScreenView() {
        GaEventTracker.sendEvent(SCREEN_NAME, "Page Open");
    }

    /** A tap on an amenities section header. */
    public void trackEvent(String label) {
        GaEventTracker.sendEventWithLabel(SCREEN_NAME, "Header Clicked", label);
    }

    /** The amenities shown for the hotel: "hotel id | name | city | category | summary". */
    public void trackAmenitiesView(Integer hotelId, HotelDataForAmenityPage hotelData, String summary) {
        StringBuilder label = new StringBuilder(String.valueOf(hotelId));
        if (hotelData != null) {
            label.append(" | ").append(hotelData.getHotelName())
                    .append(" | ").append(hotelData.getCity())
                    .append(" | ").append(hotelData.getCategory());
        }
        if (summary != null) {
            label.append(" | ").append(summary);
        }
        GaEventTracker.sendEventWithLabel(SCREEN_NAME, "Amenities Viewed", label.toString());
    }
}
