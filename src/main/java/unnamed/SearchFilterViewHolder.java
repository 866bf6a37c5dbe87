/*
 * Recycler view holder that keeps its item view, a vertical selective filter item view, as a typed
 * field so binding code can reach it without casting.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.search_v2.presentation.ui.view.filter.SearchFilterSelectiveVerticalItemView;

public final class SearchFilterViewHolder extends RecyclerView.ViewHolder {

    public final SearchFilterSelectiveVerticalItemView filterView;

    public SearchFilterViewHolder(SearchFilterSelectiveVerticalItemView view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.filterView = view;
    }

    public final SearchFilterSelectiveVerticalItemView getFilterView() {
        return this.filterView;
    }
}
