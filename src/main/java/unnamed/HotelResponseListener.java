package unnamed;

import com.lormevan.consumer.api.model.HotelListResponse;

/**
 * Receives the hotels loaded for the list widget at a position.
 */
public interface HotelResponseListener {

    void onHotelListResponse(HotelListResponse response, int position);
}
