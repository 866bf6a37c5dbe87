/*
 * Mutable holder pairing map coordinates with a place's address and name.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public class PlaceLocation {

    public LatLng latLng;
    public String address;
    public String name;

}
