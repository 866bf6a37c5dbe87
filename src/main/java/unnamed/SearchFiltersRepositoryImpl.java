/*
 * Fetches search filters for a search id and filter store by passing the suspend call, with its
 * continuation, to SearchFiltersApi.INSTANCE.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import com.lormevan.consumer.search_v2.domain.models.FilterStore;
import com.lormevan.consumer.search_v2.network.model.SearchFiltersResponse;

public final class SearchFiltersRepositoryImpl implements SearchFiltersRepository {
    @Override
    public Object fetchSearchFilters(String search_id, FilterStore filters, Continuation<? super Resource<SearchFiltersResponse>> $completion) {
        return SearchFiltersApi.INSTANCE.getSearchFilters(search_id, filters, $completion);
    }
}
