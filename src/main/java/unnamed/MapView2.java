/*
 * Contract for a map screen that search results drive. It moves the camera, shows hotels, markers,
 * clusters and popular locations, toggles a loader, and reports whether the fragment is added and
 * the map is ready.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.Cluster;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelMarker;
import com.lormevan.consumer.api.model.PopularLocationRange;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.search.results.map.MapInitConfig;

import java.util.List;

public interface MapView2 {
    /**
     * The zoom level is an int here, as it is in setZoom.
     */
    void animateToLocation(double latitude, double longitude, int zoom);

    void clearMap();

    void hideInfoWindow();

    void hideLoader();

    void initMap(MapInitConfig mapParams);

    boolean isAdded();

    /**
     * Lets callers check readiness before issuing camera or marker calls.
     */
    boolean isMapReady();

    void moveCamera(LatLng center);

    /**
     * Fits the camera to the given bounds, whereas moveCamera recenters on a single point.
     */
    void moveToBounds(LatLngBounds bounds);

    /** Back to the map's first state, before any hotels were shown on it. */
    void resetMap();

    void setArguments(Bundle arguments);

    void setMapInteractive(boolean interact);

    /**
     * Note the parameter order: bottom padding comes before top.
     */
    void setMapPadding(int bottomPadding, int topPadding);

    void setZoom(int zoom);

    void showCluster(Cluster<HotelMarker> cluster);

    void showHotels(List<Hotel> hotels);

    /**
     * Like showHotels, but also receives the SearchParams behind the result.
     */
    void showHotelsWithParams(List<Hotel> hotels, SearchParams params);

    void showLoader();

    void showMarker(HotelMarker marker);

    void showMarkers(List<HotelMarker> markers);

    void showMessage(String message);

    void showPanel(HotelCluster panelData);

    void showPopularLocations(List<PopularLocationRange> locations);
}
