package unnamed;

import com.lormevan.consumer.api.model.ApiDataInfo;
import com.lormevan.consumer.search.results.filters.AppliedFilters;

/**
 * The filters screen's rows report to the filters' controller: a removed chip, a toggled item,
 * a moved price range and a clear-all each reach the change they stand for.
 */
public final class SearchResultsListenerImpl implements SearchResultsListener {
    public final AppliedFiltersListener filtersListener;

    public SearchResultsListenerImpl(AppliedFiltersListener filtersListener) {
        this.filtersListener = filtersListener;
    }

    @Override
    public void onFiltersApplied(AppliedFilters appliedFilter) {
        filtersListener.onAppliedFilterRemoved(appliedFilter);
    }

    @Override
    public void onDataLoaded(ApiDataInfo filterItem, int parentPosition, int toggleState) {
        filtersListener.onFilterItemToggled(filterItem, parentPosition, toggleState);
    }

    @Override
    public void onItemSelected(Integer filterPosition, int minPrice, int maxPrice) {
        filtersListener.onPriceRangeChanged(filterPosition, minPrice, maxPrice);
    }

    @Override
    public void onSearchReset() {
        filtersListener.onClearAllRequested();
    }
}
