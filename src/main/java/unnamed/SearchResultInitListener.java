/*
 * Adds to AutocompleteClickListener a query comparison and a hook that starts search results from
 * init data plus log parameters.
 */
package unnamed;

import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;

public interface SearchResultInitListener extends AutocompleteClickListener {
    boolean isSameSearch(String query, String otherQuery);

    void initSearchResults(SearchResultInitData searchResultInitData, LogParamsForSearchRequest logParamsForSearchRequest);
}
