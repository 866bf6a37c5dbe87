package unnamed;

/**
 * Sends the results map's events: a hotel marker tapped, a cluster opened, the map moved to a new
 * search area.
 */
public class ClusterHelper {
    public static final String CATEGORY = "Map View";

    public void onMarkerClicked(String city, String cityId, boolean hasPopularLocations) {
        GaEventTracker.sendEventWithLabel(CATEGORY, "Marker Clicked",
                city + "|" + cityId + (hasPopularLocations ? "|popular locations" : ""));
    }

    public void onClusterClicked() {
        GaEventTracker.sendEvent(CATEGORY, "Cluster Clicked");
    }

    public void onSearchAreaChanged() {
        GaEventTracker.sendEvent(CATEGORY, "Search Area Changed");
    }
}
