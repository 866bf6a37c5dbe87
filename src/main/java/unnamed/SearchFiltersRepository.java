/*
 * Fetches search filters for a carousel and a filter store; the Continuation parameter and Object
 * return are how a Kotlin suspend function appears to Java.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.lormevan.consumer.search_v2.domain.models.FilterStore;
import com.lormevan.consumer.search_v2.network.model.SearchFiltersResponse;

public interface SearchFiltersRepository {
    Object fetchSearchFilters(String carousel, FilterStore filterStoreChoice, Continuation<? super Resource<SearchFiltersResponse>> continuation);
}
