/*
 * Search navigator that can also open results from init data, with a log source, request logging
 * params and a listing-type flag.
 */
package unnamed;

import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;

public interface SearchResultsNavigator extends SearchNavigator {
	void showResults(SearchResultInitData searchResultInitData, int logSource, LogParamsForSearchRequest logParamsForSearchRequest, boolean isWhatListingType);
}
