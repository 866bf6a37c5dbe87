/*
 * Callback that receives the nearby place the user clicked.
 */
package unnamed;

import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlace;

public interface NearbyPlaceListener {
    void onNearbyPlaceClicked(NearbyPlace place);
}
