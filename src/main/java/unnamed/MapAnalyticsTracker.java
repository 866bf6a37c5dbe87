/*
 * Sends Map View analytics events through the inherited sendEvent for cluster, hotel-marker and
 * search-area clicks. Only marker clicks attach custom dimensions and a label.
 */
package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public final class MapAnalyticsTracker extends EcommerceAnalytics {

    public final void trackClusterClicked() {
        sendEvent("Map View", "Cluster Clicked");
    }

    public final void trackHotelMarkerClicked(String dimension1Value, String dimension197Value, boolean isCitySearch) {
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        // Dimensions 1 and 197 come from the caller, and dimension 130 is fixed to the category
        // name.
        gaDimensionMap.putNonNullValue(1, dimension1Value);
        gaDimensionMap.putNonNullValue(197, dimension197Value);
        gaDimensionMap.putNonNullValue(130, "Map View");
        String category = "Map View";
        // The label depends on the search type: true gives "City Search" and false gives "Lat long
        // search".
        sendEvent(category, "Hotel Marker Clicked", isCitySearch ? "City Search" : "Lat long search", gaDimensionMap);
    }

    public final void trackSearchAreaClicked() {
        sendEvent("Map View", "Search area Clicked");
    }
}
