package unnamed;

import com.lormevan.consumer.search_v2.network.model.GaParamsList;

/**
 * The analytics context of a search results list, with the captain details of each hotel.
 */
public interface GaDimensionsProvider extends HotelGaTracking {
    GaParamsList.Captains getCaptains(Integer hotelId);
}
