/*
 * Extends SearchNavigator with one call that submits a SearchRequest along with a landing mode,
 * logging parameters and a shouldDirect flag.
 */
package unnamed;

import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;
import com.lormevan.consumer.search.results.request.SearchRequest;

public interface SearchSubmitter extends SearchNavigator {

    void submitSearch(SearchRequest searchRequest, int landingMode, LogParamsForSearchRequest logParamsForSearchRequest,
            boolean shouldDirect);
}
