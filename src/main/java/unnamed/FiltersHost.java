package unnamed;

/**
 * The screen that holds the filter list and knows the search it filters.
 */
public interface FiltersHost {
    FiltersData getFilterParams();
}
