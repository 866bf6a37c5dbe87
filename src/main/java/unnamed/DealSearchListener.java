package unnamed;

/**
 * Told what happens on the deal search page, for its analytics: the page opened, a hotel picked
 * and a search submitted.
 */
public interface DealSearchListener {
    void onSearchPageOpened(String searchText, String resultType);

    void onSearchSubmitted(String hotelId, String hotelName);

    void onSearchSubmittedWithCounts(String searchText, String resultType, String lastPageId);
}
