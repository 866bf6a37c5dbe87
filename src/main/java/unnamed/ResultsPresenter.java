package unnamed;

/**
 * What the search results info screen (no results, errors, corporate limits) asks of the results
 * presenter.
 */
public interface ResultsPresenter {
    void setCoupleFilter(boolean enabled);

    void editSearch();

    void editFilters();

    /** The corporate limit action; true when the user is outside the limit. */
    void onCorporateLimitAction(boolean outsideLimit);

    void retrySearch();
}
