package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterManager;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelMarker;
import com.lormevan.consumer.search.results.map.MapInitConfig;

import java.util.List;
import java.util.Set;

/**
 * Presenter of the search results map: the hotels and clusters drawn, the selected hotel, the
 * filter cluster and whether the camera moved far enough for a new search.
 */
public interface MapPresenterContract {

    void initMap(MapInitConfig mapInitConfig);

    void setupMap(MapInitConfig mapInitConfig);

    void showHotels(List<Hotel> hotels);

    List<Hotel> getHotels();

    void clearMarkers();

    void highlightHotels(Set<Integer> hotelIds);

    void onHotelClicked(Hotel hotel, int position, int selectionSource);

    void setHotelSelected(int hotelId, boolean setEnabled);

    void setViewportPadding(int hotelId, int visiblePopup);

    void showFilters(HotelCluster filter);

    HotelCluster getFilter();

    boolean isWithinBounds(LatLng latLng);

    ClusterManager.OnClusterClickListener<HotelMarker> getClusterClickListener();

    ClusterManager.OnClusterItemClickListener<HotelMarker> getClusterItemClickListener();
}
