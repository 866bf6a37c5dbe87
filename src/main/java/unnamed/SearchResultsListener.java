/*
 * Callback contract for search results: applied filters, a loaded page with page counts, a
 * selected item and a reset.
 */
package unnamed;

import com.lormevan.consumer.api.model.ApiDataInfo;
import com.lormevan.consumer.search.results.filters.AppliedFilters;

public interface SearchResultsListener {
    void onFiltersApplied(AppliedFilters appliedFilter);

    void onDataLoaded(ApiDataInfo apiResponse, int currentPage, int totalPages);

    void onItemSelected(Integer position, int listingId, int due_date);

    void onSearchReset();
}
