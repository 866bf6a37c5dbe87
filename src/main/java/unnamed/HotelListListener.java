/*
 * Callback for a hotel list load: success delivers the filters together with the response, and
 * failure carries no detail.
 */
package unnamed;

import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.HotelListResponse;

public interface HotelListListener {
    void onHotelListLoaded(Filters filters, HotelListResponse hotelListResponse);

    void onHotelListError();
}
