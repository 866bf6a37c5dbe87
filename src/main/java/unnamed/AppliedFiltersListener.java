package unnamed;

import com.lormevan.consumer.api.model.ApiDataInfo;
import com.lormevan.consumer.search.results.filters.AppliedFilters;

/**
 * Told of the user's changes on the filters screen.
 */
public interface AppliedFiltersListener {
    void onFilterItemToggled(ApiDataInfo filterItem, int parentPosition, int toggleState);

    void onAppliedFilterRemoved(AppliedFilters filterToRemove);

    void onClearAllRequested();

    void onPriceRangeChanged(Integer filterPosition, int minPrice, int maxPrice);
}
