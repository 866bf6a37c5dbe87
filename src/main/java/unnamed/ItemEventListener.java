package unnamed;

import google.place.details.model.SearchLocation;

/**
 * Events of the recent-search widget: a row picked, a recent location picked, the picks cleared,
 * and the widget seen.
 */
public interface ItemEventListener {
    void onItemSelected(int position);

    void onLocationSelected(SearchLocation location, int position);

    default void onClearSelection() {
    }

    default void onWidgetViewed() {
    }
}
