package unnamed;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;
import com.lormevan.consumer.api.model.HotelMarker;
import com.lormevan.consumer.api.model.PopularLocationRange;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The results map's clustering: by distance on screen, or, once the search's popular locations are
 * set, one HotelCluster per location holding the hotels nearest to it.
 */
public class ClusterAlgo extends NonHierarchicalDistanceBasedAlgorithm<HotelMarker> {

    private final List<PopularLocationRange> popularLocations = new ArrayList<>();

    public void setPopularLocations(List<PopularLocationRange> ranges) {
        popularLocations.clear();
        if (ranges != null) {
            popularLocations.addAll(ranges);
        }
    }

    @Override
    public Set<? extends Cluster<HotelMarker>> getClusters(float zoom) {
        if (popularLocations.isEmpty()) {
            return super.getClusters(zoom);
        }
        List<HotelCluster> clusters = new ArrayList<>();
        for (PopularLocationRange range : popularLocations) {
            HotelCluster cluster = new HotelCluster();
            cluster.locationRange = range;
            clusters.add(cluster);
        }
        for (HotelMarker marker : getItems()) {
            HotelCluster nearest = null;
            double nearestDistance = Double.MAX_VALUE;
            for (HotelCluster cluster : clusters) {
                double dLat = cluster.locationRange.lat - marker.getPosition().latitude;
                double dLng = cluster.locationRange.lng - marker.getPosition().longitude;
                double distance = dLat * dLat + dLng * dLng;
                if (distance < nearestDistance) {
                    nearestDistance = distance;
                    nearest = cluster;
                }
            }
            nearest.addMarker(marker);
        }
        Set<HotelCluster> result = new HashSet<>();
        for (HotelCluster cluster : clusters) {
            if (!cluster.getItems().isEmpty()) {
                result.add(cluster);
            }
        }
        return result;
    }
}
