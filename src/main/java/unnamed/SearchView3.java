/*
 * Callbacks a search screen receives: submitted, filtered and changed query text, a ready
 * SearchRequest to show, and chosen locations, cities or place details, with the place request id
 * passed along.
 */
package unnamed;

import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.search.results.request.SearchRequest;

import google.place.details.model.GoogleLocation;

public interface SearchView3 extends BaseSearchItemListener {
    void onSearchSubmitted(String searchText, String sourceString);
    void onSearchFiltered(String previousQuery, String currentQuery, String searchCity);
    void onSearchTextChanged(String query);
    void showSearchResults(SearchRequest request);
    void onLocationSelected(String query, String label);
    void onCitySelected(City city);
    void onCityClicked(City city);
    void onGoogleLocationSelected(GoogleLocation location, String requestId);
}
