package unnamed;

import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;
import com.lormevan.consumer.search.results.request.SearchRequest;

/**
 * Opens the search results for a city, locality or keyword picked in the autocomplete, with the
 * parameters to log the search with.
 */
public interface CitySearchNavigator {
    void openSearch(SearchRequest request, LogParamsForSearchRequest logParams);
}
