package unnamed;

/**
 * Paging listener of a list: the list asks for the next page with onPageRequested and says with
 * onPaginationEnd that paging stopped. Listeners name their handlers in several ways; each default
 * hands on to the next name, so the one a listener overrides is reached.
 */
public interface RoomCallback {

    default void onPageRequested(int page) {
        onPageChanged(page);
    }

    default void onPageChanged(int page) {
        onPageSelected(page);
    }

    default void onPageSelected(int page) {
        onLoadMore(page);
    }

    default void onLoadMore(int page) {
        loadPage(page);
    }

    default void loadPage(int page) {
    }

    default void onPaginationEnd() {
        onPageReset();
    }

    default void onPageReset() {
        onLoadComplete();
    }

    default void onLoadComplete() {
        onLoadFinished();
    }

    default void onLoadFinished() {
    }
}
