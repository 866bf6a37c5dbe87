/*
 * Single-method source of a GoogleLocation, so callers need not know where the location comes
 * from.
 */
package unnamed;

import google.place.details.model.GoogleLocation;

public interface LocationProvider {
    GoogleLocation getLocation();
}
