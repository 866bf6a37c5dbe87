package unnamed;

import com.lormevan.consumer.search.results.filters.FiltersData;

/**
 * The screen that holds the filter list and knows the search it filters.
 */
public interface FiltersHost {
    /** The search being filtered, as the results screen gives it. */
    FiltersData getFiltersData();

    default FiltersData getFilterParams() {
        return getFiltersData();
    }
}
