package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import google.place.details.model.GoogleLocation;

/**
 * Looks up the place name of a location off the main thread. {@link #prepare} gives the location
 * and a one-element array; running the task writes the name (or null when none is found) into it.
 */
public final class GeocodeTask implements Runnable {

    private final Context context;
    private String[] result;
    private GoogleLocation location;

    public GeocodeTask(Context context) {
        this.context = context.getApplicationContext();
    }

    public void prepare(String[] result, GoogleLocation location) {
        this.result = result;
        this.location = location;
    }

    @Override
    public void run() {
        if (result == null || location == null) {
            return;
        }
        result[0] = null;
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.lat, location.lng, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                result[0] = address.getSubLocality() != null ? address.getSubLocality() : address.getLocality();
            }
        } catch (IOException | IllegalArgumentException e) {
            DebugLogger2.reportThrowable(e);
        }
    }
}
