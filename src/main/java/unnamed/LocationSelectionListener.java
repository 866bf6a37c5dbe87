package unnamed;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.core.api.model.LocationData;

import google.place.details.model.GoogleLocation;

/**
 * Picks of hotels and places on a map, and of a location from the location screen. A listener
 * handles the picks its screen offers; the others do nothing.
 */
public interface LocationSelectionListener {
    default void onMapHotelClick(Hotel hotel, int position, int subPosition) {
    }

    default void onHotelMarkerSelected(int position, boolean selected) {
    }

    default void onLocationSelected(GoogleLocation location) {
    }

    /** Whether the map shows the results around a picked location. */
    default boolean isLocationViewMode() {
        return false;
    }

    default void onLocationSelected(LocationData location, boolean useCity) {
    }

    default void onDismissed() {
    }
}
