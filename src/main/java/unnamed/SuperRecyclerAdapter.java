package unnamed;

import com.lormevan.consumer.ui.view.SuperRecyclerView;

/**
 * Adapter that SuperRecyclerView pages by page number: it keeps the page count and whether the
 * load-more row is shown.
 */
public interface SuperRecyclerAdapter {
    default boolean hasHeader() {
        return false;
    }

    int getTotalPages();

    void setTotalPages(int totalPages);

    void enableLoadMore();

    void disableLoadMore();

    void setRecyclerView(SuperRecyclerView recyclerView);
}
