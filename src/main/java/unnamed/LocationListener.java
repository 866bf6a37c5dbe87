/*
 * Callback contract for choosing a location or clearing the current one.
 */
package unnamed;

import com.lormevan.consumer.core.api.model.LocationData;

public interface LocationListener {
    void onLocationCleared();

    void onLocationSelected(LocationData locationData);
}
