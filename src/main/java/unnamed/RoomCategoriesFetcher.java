package unnamed;

import com.lormevan.consumer.hotel_v2.model.RoomCategoriesPageResponse;

/**
 * Fetches a hotel's room categories page: the hotel, the request body and whether to fetch the
 * rate plans again; the result is the page, or an error.
 */
public interface RoomCategoriesFetcher {
    Object fetchRoomCategories(String hotelId, String source, boolean fetch,
            Continuation2<? super Resource<RoomCategoriesPageResponse>> continuation);
}
