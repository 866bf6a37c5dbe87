/*
 * Callback that receives one resolved location.
 */
package unnamed;

import google.place.details.model.GoogleLocation;

public interface LocationCallback2 {

    void onLocation(GoogleLocation locationInfo);
}
