package unnamed;

import com.lormevan.consumer.search.v1.DateRoomSelectionViewV1;

/**
 * Actions of the search landing header for the landing presenter; the search page's mic and back
 * actions reach it as its DateFilter (open the search from a source, close).
 */
public interface LandingHeaderListener extends DateFilter {
    DateRoomSelectionViewV1.DateSelectionListener getDateRoomListener();

    /** A search was asked for: its source, whether from the header, and the query. */
    void onSearchClicked(String source, boolean fromHeader, String title);

    void onTabSelected(int tabId);

    void onCloseClicked();

    void onScreenChanged(String sourceName);

    /** The query was cleared. */
    void showEmpty();

    @Override
    default void openFilter(String source) {
        onSearchClicked(source, false, null);
    }

    @Override
    default void closeFilter() {
        onCloseClicked();
    }
}
