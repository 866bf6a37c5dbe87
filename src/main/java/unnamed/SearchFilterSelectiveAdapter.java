/*
 * Shows a list of selective filter items in a RecyclerView and diffs list updates with
 * SearchFilterDiffCallback's item callback. Every item is a SearchFilterSelectiveVerticalItemView,
 * which on bind receives the shared listener, the parent position, its own position and its data.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.lormevan.consumer.search_v2.network.model.SelectiveFilterItemData;
import com.lormevan.consumer.search_v2.presentation.ui.view.filter.SearchFilterSelectiveVerticalItemView;

public final class SearchFilterSelectiveAdapter extends ListAdapter<SelectiveFilterItemData,
        SearchFilterViewHolder> {
    public FilterChangeListener listener;
    public final Context context;
    public int parentPosition;
    public boolean singleItem;


    public SearchFilterSelectiveAdapter(Context context) {
        super(SearchFilterDiffCallback.Companion.getItemCallback());
        this.context = context;
        // Starts at -1; this class has no setter for it, so it changes only through the public
        // field.
        this.parentPosition = -1;
    }

    @Override
    public void onBindViewHolder(SearchFilterViewHolder vh, int position) {
        // Recomputed on every bind from the current list, and true only when the list holds
        // exactly one item.
        singleItem = getCurrentList().size() == 1 ? true : false;
        SearchFilterSelectiveVerticalItemView view = vh.getFilterView();
        view.setMListener(getListener());
        view.setMParentPosition(getParentPosition());
        view.setPosition(position);
        SelectiveFilterItemData itemData = getItem(position);

        view.bindData(itemData, singleItem, position);
        // Each bind replaces the previous click listener, and the item view handles the click
        // itself.
        view.setOnClickListener(v -> {
            view.onItemClick();
        });
    }

    @Override
    public SearchFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewTypee) {
        // The view type is ignored because every item uses the same view.
        SearchFilterSelectiveVerticalItemView view = new SearchFilterSelectiveVerticalItemView(context,null, 0, 6, null);
        return new SearchFilterViewHolder(view);
    }

    public final FilterChangeListener getListener() {
        return listener;
    }

    public final void setListener(FilterChangeListener listener) {
        this.listener = listener;
    }

    public final int getParentPosition(){
        return parentPosition;
    }
}
