package unnamed;

import com.lormevan.consumer.search.results.filters.FiltersData;

/**
 * What the search results screen tells its filter and sort parts: the filters in force, their
 * summary for tracking and the label of a sort option.
 */
public interface SearchFiltersCallback {
    FiltersData getFiltersData();

    HotelGaTracking getFilterSummary();

    String getSortLabel(int sortType);
}
