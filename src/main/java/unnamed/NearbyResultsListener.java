package unnamed;

import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlace;

import java.util.List;

/**
 * Events of the nearby-places bottom sheet: the places of the selected tab, a picked place, the
 * search query and the sheet's back and clear taps. The sheet's own names for them hand on to the
 * screen's.
 */
public interface NearbyResultsListener {

    void onPlacesReceived(List<NearbyPlace> places);

    void onPlaceSelected(NearbyPlace place);

    void onTabChanged();

    void onQueryChanged(String query);

    void onClearClicked();

    void onDismissRequested();

    default void showPlaces(List<NearbyPlace> places) {
        onPlacesReceived(places);
    }

    default void onTabSelected(String tabTitle) {
        onTabChanged();
    }

    default void onNearbyPlaceClicked(NearbyPlace place) {
        onPlaceSelected(place);
    }

    default void onBackClicked() {
        onDismissRequested();
    }
}
