package unnamed;

/**
 * Actions offered on the search results map and its empty states.
 */
public interface MapActionListener {

    void onEarlyCheckinRequested();

    void onCoupleCollectionToggled(boolean newCollectionState);

    void onHotelFilterToggled(boolean selected);

    void onRetryClicked();

    void onSortReset();
}
