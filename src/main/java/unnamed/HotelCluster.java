/*
 * Map cluster of hotel markers for the maps clustering library. Markers are stored by hotel id,
 * alongside the hotel list response, filters and location range that produced them. Adding markers
 * sets the dirty flag, which makes getBounds rebuild the bounds from every marker position.
 * getPosition comes from the location range rather than from the markers.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.Cluster;
import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.api.model.HotelMarker;
import com.lormevan.consumer.api.model.PopularLocationRange;

import java.util.Collection;

public class HotelCluster implements Cluster<HotelMarker> {
    public LatLngBounds bounds;
    public boolean dirty;
    public Filters filters;
    public PopularLocationRange locationRange;
    /**
     * Keyed by hotel id, so a marker whose id is already present replaces the old one, and getSize
     * counts distinct hotels.
     */
    public androidx.collection.ArrayMap<Integer, HotelMarker> markers = new androidx.collection.ArrayMap<>();
    public HotelListResponse response;

    public void addMarker(HotelMarker hotelMarker) {
        this.markers.put(Integer.valueOf(hotelMarker.getHotel().id), hotelMarker);
        this.dirty = true;
    }

    public void addMarkers(Collection<HotelMarker> collection) {
        for (HotelMarker hotelMarker : collection) {
            this.markers.put(Integer.valueOf(hotelMarker.getHotel().id), hotelMarker);
        }
        this.dirty = true;
    }

    public LatLngBounds getBounds() {
        // Bounds are rebuilt when never built or when dirty is set. An empty map builds nothing,
        // so the earlier bounds, or null, is returned.
        if (this.bounds == null || this.dirty) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            androidx.collection.SimpleArrayMap<Integer, HotelMarker> bVar = this.markers;
            if (bVar != null && bVar.size() > 0) {
                for (HotelMarker hotelMarker : this.markers.values()) {
                    builder.include(hotelMarker.getPosition());
                }
                this.bounds = builder.build();
            }
        }
        return this.bounds;
    }

    public Filters getFilters() {
        return this.filters;
    }

    @Override // com.google.maps.android.clustering.Cluster
    public Collection<HotelMarker> getItems() {
        return this.markers.values();
    }

    public PopularLocationRange getLocationRange() {
        return this.locationRange;
    }

    @Override // com.google.maps.android.clustering.Cluster
    public LatLng getPosition() {
        PopularLocationRange popularLocationRange = this.locationRange;
        // Without a location range the cluster sits at 0,0, whatever its markers are.
        if (popularLocationRange == null) {
            return new LatLng(0.0d, 0.0d);
        }
        return new LatLng(popularLocationRange.lat, popularLocationRange.lng);
    }

    public HotelListResponse getResponse() {
        return this.response;
    }

    @Override // com.google.maps.android.clustering.Cluster
    public int getSize() {
        androidx.collection.SimpleArrayMap<Integer, HotelMarker> bVar = this.markers;
        if (bVar == null) {
            return 0;
        }
        return bVar.size();
    }

    public void setFilters(Filters filters2) {
        this.filters = filters2;
    }

    public void setLocationRange(PopularLocationRange popularLocationRange) {
        this.locationRange = popularLocationRange;
    }

    public void setResponseAndAddMarkers(HotelListResponse hotelListResponse) {
        // The response is kept, and each hotel gets a marker whose last argument is its index in
        // the list; for example, the third hotel gets 2. Each addMarker call sets dirty.
        this.response = hotelListResponse;
        int i = 0;
        for (Hotel hotel : hotelListResponse.hotels) {
            addMarker(new HotelMarker(hotel, AppUtils2.minOfList(hotel.available_rooms), false, i));
            i++;
        }
    }
}
