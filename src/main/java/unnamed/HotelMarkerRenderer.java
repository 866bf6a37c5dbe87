/*
 * Cluster renderer contract for hotel listing markers that adds a visible-id lookup, a cluster
 * click callback, marker scale, the selected hotel, minimum cluster size and clearing.
 */
package unnamed;

import com.google.maps.android.clustering.view.ClusterRenderer;
import com.lormevan.consumer.search_v2.presentation.ui.map.HotelListingMarker;

import java.util.Set;

public interface HotelMarkerRenderer extends ClusterRenderer<HotelListingMarker> {
  Set<Integer> getVisibleIds();

  void setClusterClickListener(HotelMapClusterManager.ClusterCallback listener);

  void setMarkerScale(float scale);
  void setSelectedHotelId(int hotelId);

  void setMinClusterSize(int minSize);

  void clearItems();
}
