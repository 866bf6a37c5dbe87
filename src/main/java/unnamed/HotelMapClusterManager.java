/*
 * Cluster manager for hotel listing markers that accepts only a HotelMarkerRenderer. setRenderer
 * rejects other renderers and keeps the cast renderer in iconRenderer, which then serves visible
 * marker ids, the cluster callback, item clearing and marker scaling. Each time the camera goes
 * idle it scales markers to the current zoom and notifies the map state listener. Until a
 * HotelMarkerRenderer is set, these renderer-based methods do nothing or return null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.lormevan.consumer.search_v2.presentation.ui.map.HotelListingMarker;

import java.util.Set;

public final class HotelMapClusterManager extends ClusterManager<HotelListingMarker> {
    public final MapStateListener mapStateListener;
    public HotelMarkerRenderer iconRenderer;
    public final GoogleMap map;

    public final Set<Integer> getVisibleMarkerIds() {
        return iconRenderer != null ? iconRenderer.getVisibleIds() : null;
    }

    public final void setClusterCallback(ClusterCallback listenerClusterCallback) {
        Intrinsics.checkNotNullParameter(listenerClusterCallback, "listenerClusterCallback");
        if (this.iconRenderer != null) {
            this.iconRenderer.setClusterClickListener(listenerClusterCallback);
        }

    }

    /**
     * Clears the renderer's own items after the base items, so the renderer holds nothing the
     * manager no longer has.
     */
    @Override
    public void clearItems() {
        super.clearItems();
        HotelMarkerRenderer mark = getRenderer();
        if (mark != null) {
            mark.clearItems();
        }
    }


    /**
     * Runs the base idle handling first; without a renderer, both the marker scaling and the
     * onMapIdle notification are skipped.
     */
    @Override
    public void onCameraIdle() {
        super.onCameraIdle();
        if (iconRenderer != null) {
            if (iconRenderer != null) {
                Float zoom = null;
                GoogleMap googleMap = map;
                if (googleMap != null) {
                    CameraPosition cameraPosition = googleMap.getCameraPosition();
                    if (cameraPosition != null) {
                        zoom = cameraPosition.zoom;
                    }
                }

                // Zoom stays null when either the map or its camera position is missing, and then
                // reads as 0.
                float scale = BooleanUtils.floatOrZero(zoom);
                iconRenderer.setMarkerScale(scale);
            }

            String tag = "result_map_fragment_v2";
            MapStateListener line = mapStateListener;
            if (line != null) {
                line.onMapIdle();
            }

            Logger2.debug(tag, "onCameraIdle");
        }

    }


    @Override
    public HotelMarkerRenderer getRenderer() {
        return iconRenderer;
    }

    @Override
    public void setRenderer(ClusterRenderer<HotelListingMarker> renderer) {
        // Throws before super.setRenderer, so the base class never holds a renderer this class
        // cannot cast.
        if (!(renderer instanceof HotelMarkerRenderer)) {
            throw new IllegalStateException("Renderer Should be ISearchMapIconRenderer".toString());
        }

       super.setRenderer(renderer);
        iconRenderer = (HotelMarkerRenderer)renderer;
    }


    public HotelMapClusterManager(Context context, GoogleMap map,
                                  MapStateListener mapStateListener) {
        // Builds its MarkerManager on the same map that the camera zoom is later read from.
        super(context, map, new MarkerManager(map));
        this.mapStateListener = mapStateListener;
        this.map = map;
    }

    /**
     * Passed to the renderer through setClusterCallback as its cluster click listener.
     */
    public interface ClusterCallback {
        void onClusterUpdated();
    }
}
