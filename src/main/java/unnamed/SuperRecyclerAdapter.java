package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.ui.view.SuperRecyclerView;

/**
 * Adapter that SuperRecyclerView pages by page number: it keeps the page count and whether the
 * load-more row is shown.
 */
public abstract class SuperRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int totalPages;
    public boolean loadMoreEnabled;
    public SuperRecyclerView recyclerView;

    public boolean hasHeader() {
        return false;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void enableLoadMore() {
        loadMoreEnabled = true;
        notifyDataSetChanged();
    }

    public void disableLoadMore() {
        loadMoreEnabled = false;
        notifyDataSetChanged();
    }

    public void setRecyclerView(SuperRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
