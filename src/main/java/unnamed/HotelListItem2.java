/*
 * List item that carries a hotel list response and reports view type 4 to the adapter.
 */
package unnamed;

import com.lormevan.consumer.api.model.HotelListResponse;

public class HotelListItem2 implements ViewTypeProvider {
    public HotelListResponse hotelList;

    @Override
    public int getViewType() {
        return 4;
    }
}
