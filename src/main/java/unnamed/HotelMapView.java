/*
 * Defines the contract for a map screen showing hotels: a filter, the hotel list, viewport
 * padding, map setup and reset from a MapInitConfig, marker clustering listeners, and selecting
 * and highlighting hotels. Its four lifecycle methods carry OnLifecycleEvent annotations, so a
 * Lifecycle this view observes calls them at the matching events.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterManager;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelMarker;
import com.lormevan.consumer.search.results.map.MapInitConfig;

import java.util.List;
import java.util.Set;

public interface HotelMapView extends MvpView {

    void setFilter(HotelCluster filter);

    HotelCluster getFilter();

    void setHotels(List<Hotel> hotels);

    List<Hotel> getHotels();

    void setViewportPadding(int startPadding, int bottomPadding);

    void resetMap(MapInitConfig mapInitConfig);

    void setupMap(MapInitConfig mapInitConfig);

    /**
     * start runs at ON_CREATE and stop at ON_DESTROY, not at ON_START or ON_STOP.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();

    ClusterManager.OnClusterClickListener<HotelMarker> getClusterClickListener();

    ClusterManager.OnClusterItemClickListener<HotelMarker> getClusterItemClickListener();

    void clearMarkers();

    void onHotelClicked(Hotel hotel, int position, int hotelCardType);

    boolean isWithinBounds(LatLng position);

    void setHotelSelected(int hotelIndex, boolean activateNow);

    /**
     * Hotels are picked by integer entity ids passed as a set, so a repeated id counts once.
     */
    void highlightHotels(Set<Integer> entityIds);

}
