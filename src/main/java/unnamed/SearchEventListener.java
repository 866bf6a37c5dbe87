/*
 * Extends BaseSearchItemListener with search-flow callbacks: messages, search requests, hotel
 * selection and back presses. City events come in three forms: select, confirm, and change with
 * position and user-action flag. Tracking events carry a single value or a key and value.
 */
package unnamed;

import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.SearchParamsConfig;
import com.lormevan.consumer.search.results.request.SearchRequest;

import java.util.List;

public interface SearchEventListener extends BaseSearchItemListener {
    void showMessage(String message);

    void onSearchRequested(SearchRequest searchRequest);

    void onHotelSelected(String hotelId);

    void onBackPressed();

    void onCitySelected(City city);
    void onCityConfirmed(City city);
    void onSearchParamsSelected(String widgetTitle, List<SearchParamsConfig> items);

    void onCityChanged(City city, int position, boolean isUserAction);

    void trackSearch(String event, String value);

    void trackSearchWithParams(String event, String key, String value);
}
