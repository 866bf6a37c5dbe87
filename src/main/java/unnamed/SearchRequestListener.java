/*
 * Autocomplete click listener that also receives a built SearchRequest together with its logging
 * parameters.
 */
package unnamed;

import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;
import com.lormevan.consumer.search.results.request.SearchRequest;

public interface SearchRequestListener extends AutocompleteClickListener {
    void onSearchRequest(SearchRequest searchRequest, LogParamsForSearchRequest logParamsForSearchRequest);
}
