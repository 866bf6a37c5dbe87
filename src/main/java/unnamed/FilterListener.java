package unnamed;

public interface FilterListener {
    public static final class FilterListenerDefaults {
        /**
         * Fills defaults from mask i: bit 8 nulls bool and bit 32 nulls str; other bits are
         * ignored. Example: i = 40 nulls both. A non-null obj throws.
         */
        public static void onFilterClicked(FilterListener listener, boolean z, String type, String id, Boolean bool, Integer num, String str, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onFilterClicked");
            }
            if ((i & 8) != 0) {
                bool = null;
            }
            listener.onFilterClicked(z, type, id, bool, num, (i & 32) != 0 ? null : str);
        }
    }

    void onFilterCancelled();

    void onFilterClicked(boolean on, String str, String str1, Boolean bool, Integer num, String str2);

    void onFilterReset();

    void onItemSelected(int position, String str);

    void onPriceRangeChanged(int i, int i2, String str, String str1);

    void onSortSelected(String sort);

    void onTagSelected(String str, String str2);
}
