package unnamed;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.lormevan.consumer.api.model.HotelMarker;
import com.lormevan.consumer.api.model.RoomsConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Draws the results map's hotel markers and clusters (the list search's map, of HotelMarker): keeps
 * the rendered markers by hotel id, marks the hotels of the selected cluster, and draws each
 * popular location's group as one cluster while ranges are on.
 */
public class HotelClusterRenderer2 extends DefaultClusterRenderer<HotelMarker> {

    /** A tap on a popular location's cluster, told before the map's own cluster listener. */
    public interface ClusterClickListener {
        void onClusterClick(HotelCluster cluster);
    }

    private final Map<Integer, HotelMarker> markers = new HashMap<>();
    private final Set<Integer> visibleIds = new HashSet<>();
    private ClusterClickListener clusterClickListener;
    private HotelCluster selectedCluster;
    private boolean rangesEnabled;
    private RoomsConfig roomsConfig;
    private int highlightedHotelId;

    public HotelClusterRenderer2(Context context, GoogleMap map, ClusterManager<HotelMarker> manager) {
        super(context, map, manager);
    }

    public void setClusterClickListener(ClusterClickListener listener) {
        this.clusterClickListener = listener;
    }

    @Override
    public void setOnClusterClickListener(final ClusterManager.OnClusterClickListener<HotelMarker> listener) {
        super.setOnClusterClickListener(cluster -> {
            if (cluster instanceof HotelCluster && clusterClickListener != null) {
                clusterClickListener.onClusterClick((HotelCluster) cluster);
            }
            return listener != null && listener.onClusterClick(cluster);
        });
    }

    /** The rooms of the search the markers belong to (the radius is the map's, not the markers'). */
    public void updateRoomsConfig(RoomsConfig roomsConfig, int searchRadius) {
        this.roomsConfig = roomsConfig;
    }

    public void setRangesEnabled(boolean enabled) {
        this.rangesEnabled = enabled;
    }

    /** The hotels are taken again from the next clustering. */
    public void onBeforeCluster() {
        markers.clear();
    }

    /** Keeps every hotel of the new clusters, and which of them are drawn on their own. */
    @Override
    public void onClustersChanged(Set<? extends Cluster<HotelMarker>> clusters) {
        visibleIds.clear();
        for (Cluster<HotelMarker> cluster : clusters) {
            boolean single = !shouldRenderAsCluster(cluster);
            for (HotelMarker item : cluster.getItems()) {
                markers.put(item.getHotelId(), item);
                if (single) {
                    visibleIds.add(item.getHotelId());
                }
            }
        }
        super.onClustersChanged(clusters);
    }

    public void clearMarkers() {
        markers.clear();
        visibleIds.clear();
        selectedCluster = null;
        highlightedHotelId = 0;
    }

    public HotelMarker findMarkerByHotelId(int hotelId) {
        return markers.get(hotelId);
    }

    /** The ids of the hotels drawn as markers of their own. */
    public Set<Integer> getVisibleIds() {
        return new HashSet<>(visibleIds);
    }

    /** Brings the hotel's marker to the front with its name shown (the hotel open in the pager). */
    public void highlightHotel(int hotelId) {
        Marker previous = getMarker(markers.get(highlightedHotelId));
        if (previous != null) {
            previous.setZIndex(0f);
            previous.hideInfoWindow();
        }
        highlightedHotelId = hotelId;
        Marker marker = getMarker(markers.get(hotelId));
        if (marker != null) {
            marker.setZIndex(1f);
            marker.showInfoWindow();
        }
    }

    public int getHighlightedHotelId() {
        return highlightedHotelId;
    }

    /** The first hotel of the selected cluster, else the highlighted one (0 for none). */
    public int getSelectedHotelId() {
        if (selectedCluster != null && !selectedCluster.markers.isEmpty()) {
            return selectedCluster.markers.keyAt(0);
        }
        return highlightedHotelId;
    }

    /** Marks the hotels of the given cluster as selected, and all others not; null clears it. */
    public void selectCluster(HotelCluster cluster) {
        selectedCluster = cluster;
        for (HotelMarker marker : markers.values()) {
            marker.selected = cluster != null && cluster.markers.containsKey(marker.getHotelId());
        }
    }

    @Override
    protected void onBeforeClusterItemRendered(HotelMarker item, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions);
        item.selected = selectedCluster != null && selectedCluster.markers.containsKey(item.getHotelId());
        markerOptions.title(item.getTitle());
        // A hotel without enough free rooms for the search shows faded, as its card says it is sold out.
        if (roomsConfig != null && item.availableRooms < roomsConfig.getRoomCount()) {
            markerOptions.alpha(0.5f);
        }
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<HotelMarker> cluster) {
        if (rangesEnabled && cluster instanceof HotelCluster) {
            return true;
        }
        return super.shouldRenderAsCluster(cluster);
    }
}
