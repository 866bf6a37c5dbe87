package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import google.place.details.model.GoogleLocation;

/**
 * Background task that looks up the locality name of a location (its sub-locality, else its
 * locality) and writes it into the one-element array it was bound to; nothing is written when the
 * lookup finds none.
 */
public class PlaceNameResolver implements Runnable {

    private final Context context;
    private String[] result;
    private GoogleLocation location;

    public PlaceNameResolver(Context context) {
        this.context = context;
    }

    public void bind(String[] result, GoogleLocation location) {
        this.result = result;
        this.location = location;
    }

    @Override
    public void run() {
        if (result == null || location == null) {
            return;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.lat, location.lng, 1);
            if (addresses == null || addresses.isEmpty()) {
                return;
            }
            Address address = addresses.get(0);
            String name = address.getSubLocality() != null ? address.getSubLocality() : address.getLocality();
            if (name != null) {
                result[0] = name;
            }
        } catch (IOException | IllegalArgumentException e) {
            DebugLogger2.logWithTag("PlaceNameResolver", "lookup failed: " + e.getMessage());
        }
    }
}
