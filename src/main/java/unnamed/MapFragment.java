package unnamed;

/**
 * Contracts of the search results map.
 */
public final class MapFragment {

    private MapFragment() {
    }

    /** Asked to move the map camera for a search event. */
    public interface MapRequestListener {

        void onCameraRequested(MapSearchEvent eventObject);
    }
}
