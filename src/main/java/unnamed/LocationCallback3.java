/*
 * Callback that receives either a new location with a changed flag or a notice that no location
 * can be obtained.
 */
package unnamed;

import android.location.Location;

public interface LocationCallback3 {
    void onLocationChanged(Location location, boolean locationChanged);

    void onLocationUnavailable();
}
