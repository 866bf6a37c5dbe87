package unnamed;

import com.lormevan.consumer.api.model.City;

import google.place.details.model.GoogleLocation;

/**
 * Told what happens on the deal search page: the page opened, a hotel picked, a search submitted,
 * and a city or place picked from its list.
 */
public interface DealSearchListener {
    void onSearchPageOpened(String searchText, String resultType);

    void onSearchSubmitted(String hotelId, String hotelName);

    void onSearchSubmittedWithCounts(String searchText, String resultType, String lastPageId);

    void onCityClicked(City city);

    void onLocationClicked(GoogleLocation location, String description);
}
