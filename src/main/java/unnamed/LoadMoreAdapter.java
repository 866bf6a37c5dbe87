package unnamed;

import com.lormevan.consumer.ui.view.SuperRecyclerView;

/**
 * A widget list adapter that pages with its SuperRecyclerView: it keeps the scroll position, may
 * carry a header row, and shows a loading footer while the next page loads.
 */
public interface LoadMoreAdapter {
    int getScrollPosition();

    void setScrollPosition(int position);

    void setRecyclerView(SuperRecyclerView recyclerView);

    boolean hasHeaderView();

    void showLoadingFooter();

    void hideLoadingFooter();
}
