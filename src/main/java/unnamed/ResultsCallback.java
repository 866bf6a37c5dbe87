package unnamed;

/** Told when a page of results has loaded, with the shown and total hotel counts. */
public interface ResultsCallback {
    void onResultsLoaded(int shownCount, int totalCount);
}
