package unnamed;

import com.lormevan.consumer.search.v1.DateRoomSelectionViewV1;

/**
 * Actions of the search landing header for the landing presenter.
 */
public interface LandingHeaderListener {
    DateRoomSelectionViewV1.DateSelectionListener getDateRoomListener();

    /** A search was asked for: its source, whether from the header, and the query. */
    void onSearchClicked(String source, boolean fromHeader, String title);

    void onTabSelected(int tabId);

    void onCloseClicked();

    void onScreenChanged(String sourceName);

    /** The query was cleared. */
    void showEmpty();
}
