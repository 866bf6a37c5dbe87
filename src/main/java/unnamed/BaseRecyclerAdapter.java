package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.ui.view.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter over a list of items (widget configs and others). Subclasses create and
 * bind their holders through createItemViewHolder and bindItemViewHolder, or override the
 * adapter methods themselves. A SuperRecyclerView pages it by page number.
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SuperRecyclerAdapter {
    public int totalPages;
    public boolean loadMoreEnabled;
    public SuperRecyclerView recyclerView;

    public Context context;
    public List<T> items;

    public BaseRecyclerAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items != null ? items : new ArrayList<>();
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

    /** Replaces the items and redraws the list. */
    public void updateItems(List<T> newItems) {
        items = newItems != null ? newItems : new ArrayList<>();
        notifyDataSetChanged();
    }

    /** Adds the items at the end without notifying; callers notify the range they changed. */
    public void addItems(List<T> newItems) {
        if (newItems != null) {
            items.addAll(newItems);
        }
    }

    /** Hooks run after items are appended, loaded or reset; subclasses react to them. */
    public void onItemsAppended() {
    }

    public void onItemsLoaded() {
    }

    public void onItemsReset() {
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemTypeAt(position);
    }

    public int getItemTypeAt(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    /**
     * Subclasses that don't override onCreateViewHolder create their holders here; by default a
     * row is the layout from getItemLayoutId.
     */
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        int layoutId = getItemLayoutId();
        if (layoutId == 0) {
            throw new UnsupportedOperationException("no view holder for type " + viewType);
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    /** The row layout for adapters whose rows are one plain layout; 0 for none. */
    public int getItemLayoutId() {
        return 0;
    }

    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /** Holder base for the rows of these adapters. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Told which row was tapped. */
    public interface BookingItemListener {
        void onItemClick(int position);
    }
}
