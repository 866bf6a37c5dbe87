package unnamed;

/**
 * What the search filter page's header views report to the filter screen that set it: a tapped
 * applied filter, the close action and the reset action.
 */
public interface FilterSelectionListener {
    void onTagSelected(String filterType, String label);

    void onFilterCancelled();

    void onFilterReset();
}
