/*
 * Maps a place-details JSON response, whose result object nests geometry and then location, and
 * turns that location into a maps LatLng for callers.
 */
package google.place.model;

import com.google.android.gms.maps.model.LatLng;
import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class FetchplaceResponse extends BaseModel {

    @SerializedName("result")
    public PlaceDetail placeDetail;

    /**
     * Returns null when result, geometry or location is missing at any level, so callers must
     * check for null. Otherwise it builds a new LatLng from the lat and lng doubles.
     */
    public LatLng getLatLng() {
        if (placeDetail != null && placeDetail.placeGeometry != null && placeDetail.placeGeometry.latLng != null) {
            PlaceLocation latLng = placeDetail.placeGeometry.latLng;
            return new LatLng(latLng.lat, latLng.lng);
        } else {
            return null;
        }
    }

    public static class PlaceDetail {
        @SerializedName("geometry")
        public PlaceGeometry placeGeometry;
    }

    public static class PlaceGeometry {
        @SerializedName("location")
        public PlaceLocation latLng;
    }

    public class PlaceLocation {
        @SerializedName("lat")
        public double lat;

        @SerializedName("lng")
        public double lng;
    }
}
