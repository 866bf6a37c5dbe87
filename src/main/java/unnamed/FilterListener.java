package unnamed;

public interface FilterListener {
    public static final class FilterListenerDefaults {
        /**
         * Fills defaults from mask: bit 8 nulls bool and bit 32 nulls str; other bits are
         * ignored. Example: mask = 40 nulls both. A non-null marker throws.
         */
        public static void onFilterClicked(FilterListener listener, boolean on, String type, String id, Boolean bool, Integer num, String str, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onFilterClicked");
            }
            if ((mask & 8) != 0) {
                bool = null;
            }
            listener.onFilterClicked(on, type, id, bool, num, (mask & 32) != 0 ? null : str);
        }
    }

    void onFilterCancelled();

    void onFilterClicked(boolean on, String str, String str1, Boolean bool, Integer position, String str2);

    void onFilterReset();

    void onItemSelected(int position, String str);

    void onPriceRangeChanged(int i, int i2, String filterKey, String filterId);

    void onSortSelected(String sort);

    void onTagSelected(String str, String str2);
}
