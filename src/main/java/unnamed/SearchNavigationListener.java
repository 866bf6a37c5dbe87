/*
 * Receives either ready search data or a hotel page init model, one callback for each kind of
 * navigation.
 */
package unnamed;

import com.lormevan.consumer.search.core.request_model.HotelPageInitModel;
import com.lormevan.consumer.search_v2.domain.SearchData;

public interface SearchNavigationListener {

    void onSearchDataReady(SearchData searchData);

    void onHotelPageInit(HotelPageInitModel hotelPageInitModel);

}
