package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled to within a few items of its end. Only one
 * page is asked for at a time: loading stays set until the caller reports the page, by saying
 * whether more pages may be loaded.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public static final int VISIBLE_THRESHOLD = 5;

    public final LinearLayoutManager layoutManager;
    public int currentPage;
    public boolean loading;
    public boolean loadMoreEnabled = true;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore(int page, int totalItemCount, RecyclerView view);

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** Called when a page has come in; false once the last page is there. */
    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        this.loading = false;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || loading || !loadMoreEnabled) {
            return;
        }
        int totalItemCount = layoutManager.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (lastVisible + VISIBLE_THRESHOLD >= totalItemCount) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage, totalItemCount, recyclerView);
        }
    }
}
