package unnamed;

import com.lormevan.consumer.ui.view.SuperRecyclerView;

/**
 * Adapter that SuperRecyclerView pages by item index.
 */
public interface IItemsSuperRecyclerAdapter {
    int getTotalItems();

    void setTotalItems(int totalItems);

    void enableLoadMore();

    void disableLoadMore();

    void setRecyclerView(SuperRecyclerView recyclerView);
}
