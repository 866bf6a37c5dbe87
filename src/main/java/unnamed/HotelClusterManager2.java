/*
 * Cluster manager for HotelMarker items on a GoogleMap that insists on its own renderer and
 * algorithm types. On camera idle it compares the zoom with zoomThreshold and, when the map
 * crosses it, flags a recluster and clears the selection on the way out; cluster then runs the
 * real clustering once per flag and tells the optional MapStateListener. setItems feeds
 * popular-location ranges to the algorithm and switches range drawing on the renderer.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.Algorithm;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.lormevan.consumer.api.model.HotelMarker;
import com.lormevan.consumer.api.model.PopularLocationRange;
import com.lormevan.consumer.api.model.RoomsConfig;

import java.util.List;
import java.util.Set;

/**
 * Accepts only a ClusterAlgo and a HotelClusterRenderer2. Clustering runs only after
 * requestRecluster has been called.
 */
public class HotelClusterManager2 extends ClusterManager<HotelMarker> {
    public GoogleMap map;
    public ClusterAlgo algorithm;
    public HotelClusterRenderer2 renderer;

    /**
     * zoomThreshold defaults to 0; with a zoom of 0 or more the test in onCameraIdle is then never
     * true, so zoomedOut stays false until setZoomThreshold is called.
     */
    public float zoomThreshold;
    public boolean zoomedOut;
    public boolean needsRecluster;

    public HotelClusterManager2(Context context, GoogleMap map) {
        this(context, map, new MarkerManager(map));
    }

    /** Told when the camera comes to rest and when the clusters were drawn again. */
    public MapStateListener mapStateListener;

    /**
     * this(context, map) runs first, so mapStateListener is still null while the main constructor
     * installs the renderer and algorithm.
     */
    public HotelClusterManager2(Context context, GoogleMap map, MapStateListener mapStateListener) {
        this(context, map);
        this.mapStateListener = mapStateListener;
    }

    public HotelClusterManager2(Context context, GoogleMap map, MarkerManager markerManager) {
        super(context, map, markerManager);
        this.map = map;
        setRenderer(new HotelClusterRenderer2(context, map, this));
        setAlgorithm(new ClusterAlgo());
    }

    /**
     * Rejects anything but a ClusterAlgo; the typed field is assigned only after
     * super.setAlgorithm returns, so a failure there leaves it unchanged.
     */
    @Override
    public void setAlgorithm(Algorithm<HotelMarker> algorithm) {
        if (algorithm == null || !(algorithm instanceof ClusterAlgo)) {
            throw new IllegalStateException("Algorithm Should be ClusterAlgo");
        }
        super.setAlgorithm(algorithm);
        this.algorithm = (ClusterAlgo) algorithm;
    }

    @Override
    public void setRenderer(ClusterRenderer<HotelMarker> renderer) {
        // Same rule as setAlgorithm: only a HotelClusterRenderer2 is kept, and the typed field
        // follows the super call.
        if (renderer == null || !(renderer instanceof HotelClusterRenderer2)) {
            throw new IllegalStateException("Renderer Should be HotelClusterRenderer2");
        }
        super.setRenderer(renderer);
        this.renderer = (HotelClusterRenderer2) renderer;
    }

    public void updateRoomsConfig(RoomsConfig roomsConfig, int source) {
        if (this.renderer != null) {
            this.renderer.updateRoomsConfig(roomsConfig, source);
        }
    }

    @Override
    public HotelClusterRenderer2 getRenderer() {
        return this.renderer;
    }

    public Set<Integer> getVisibleItems() {
        return renderer.getVisibleIds();
    }

    public void requestRecluster() {
        this.needsRecluster = true;
    }

    @Override
    public void onCameraIdle() {
        // Zoomed out means the zoom is more than one level below the threshold. Example: threshold
        // 14 and zoom 12.5 gives 14 > 13.5, zoomed out; zoom 13 gives 14 > 14, false. Only a
        // change in this state requests a recluster, and only going out clears the selection.
        boolean newZoomedOut = this.zoomThreshold > this.map.getCameraPosition().zoom + 1.0f;
        if (newZoomedOut != this.zoomedOut) {
            requestRecluster();
            if (newZoomedOut) {
                renderSelection(null);
            }
        }
        this.zoomedOut = newZoomedOut;
        super.onCameraIdle();
        if (mapStateListener != null) {
            mapStateListener.onMapIdle();
        }
    }

    @Override
    public void cluster() {
        if (this.needsRecluster) {
            this.renderer.onBeforeCluster();
            super.cluster();
            // If super.cluster throws, the flag stays set and the listener is not told.
            this.needsRecluster = false;
            if (mapStateListener != null) {
                mapStateListener.onClustersUpdated();
            }
        }
    }

    public void renderSelection(HotelCluster cluster) {
        this.renderer.selectCluster(cluster);
    }

    public void setZoomThreshold(float zoomThreshold) {
        this.zoomThreshold = zoomThreshold;
    }

    public void setItems(List<PopularLocationRange> ranges) {
        this.algorithm.setPopularLocations(ranges);
        // Range drawing is enabled only for two or more ranges; null, an empty list or a single
        // range turn it off.
        this.renderer.setRangesEnabled((AppUtils2.isNullOrEmpty(ranges) || ranges.size() <= 1) ? false : true);
    }

    @Override
    public void clearItems() {
        // Markers leave the renderer first, then ranges are reset and drawing turned off, and only
        // then are the superclass items cleared.
        this.renderer.clearMarkers();
        setItems(null);
        super.clearItems();
    }
}
