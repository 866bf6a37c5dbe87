/*
 * Callbacks a filter UI reports to: clicks, cancel, reset, item, sort and tag selection, and price
 * range changes. FilterListenerDefaults gives a form of onFilterClicked in which some arguments
 * may be left to their defaults.
 */
package unnamed;

public interface FilterListener {
    public static final class FilterListenerDefaults {
        /**
         * Fills defaults from mask: bit 8 nulls isRemove and bit 32 nulls text; other bits are
         * ignored. Example: mask = 40 nulls both. A non-null marker throws.
         */
        public static void onFilterClicked(FilterListener listener, boolean isTabFilter, String filterKey, String filterValue, Boolean isRemove, Integer position, String text, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onFilterClicked");
            }
            if ((mask & 8) != 0) {
                isRemove = null;
            }
            // Position is always passed through unchanged; only isRemove and text can be
            // defaulted, both to null.
            listener.onFilterClicked(isTabFilter, filterKey, filterValue, isRemove, position, (mask & 32) != 0 ? null : text);
        }
    }

    void onFilterCancelled();

    /**
     * isRemove and position are boxed, so callers may pass null for them.
     */
    void onFilterClicked(boolean isTabFilter, String filterKey, String filterValue, Boolean isRemove, Integer position, String text);

    void onFilterReset();

    void onItemSelected(int position, String text);

    void onPriceRangeChanged(int min, int max, String filterKey, String filterId);

    void onSortSelected(String sort);

    void onTagSelected(String filterKey, String filterValue);
}
