package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The place picked on the hotel map and the route drawn to it: its name, the text shown under it,
 * whether the user searched it, its position and the route's points.
 */
public class ListingFooter {
    public String name;
    public String address;
    public boolean isCustom;
    public LatLng latLng;
    public final List<LatLng> route = new ArrayList<>();
}
