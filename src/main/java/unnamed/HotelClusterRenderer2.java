package unnamed;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.lormevan.consumer.api.model.HotelMarker;
import com.lormevan.consumer.api.model.RoomsConfig;

import java.util.HashMap;
import java.util.Map;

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
    private ClusterClickListener clusterClickListener;
    private HotelCluster selectedCluster;
    private boolean rangesEnabled;
    private RoomsConfig roomsConfig;
    private int searchRadius;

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

    /** The rooms and radius of the search the markers belong to. */
    public void updateRoomsConfig(RoomsConfig roomsConfig, int searchRadius) {
        this.roomsConfig = roomsConfig;
        this.searchRadius = searchRadius;
    }

    public void setRangesEnabled(boolean enabled) {
        this.rangesEnabled = enabled;
    }

    /** The markers are drawn again by the next clustering. */
    public void onBeforeCluster() {
        markers.clear();
    }

    public void clearMarkers() {
        markers.clear();
        selectedCluster = null;
    }

    public HotelMarker findMarkerByHotelId(int hotelId) {
        return markers.get(hotelId);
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
        markers.put(item.getHotelId(), item);
        markerOptions.title(item.getTitle());
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<HotelMarker> cluster) {
        if (rangesEnabled && cluster instanceof HotelCluster) {
            return true;
        }
        return super.shouldRenderAsCluster(cluster);
    }
}
