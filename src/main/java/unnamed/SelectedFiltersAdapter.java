/*
 * RecyclerView adapter that shows applied filters as rows inflated from the selected-filter item
 * layout. Each bind hands a row its filter together with the shared listener and selected filter
 * tag. The list and tag are plain fields whose setters trigger no refresh, so callers must notify
 * the adapter after changing them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search.results.filters.AppliedFilters;

import java.util.List;

public final class SelectedFiltersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SearchResultsListener listener;
    public String selectedFilterTag;
    public List<AppliedFilters> appliedFilters;

    public SelectedFiltersAdapter(SearchResultsListener searchResultsListener) {
        this.listener = searchResultsListener;
    }

    public final String getSelectedFilterTag() {
        return this.selectedFilterTag;
    }

    public final SearchResultsListener getListener() {
        return this.listener;
    }

    public final void setSelectedFilterTag(String selectedFilterTag) {
        this.selectedFilterTag = selectedFilterTag;
    }

    @Override
    public int getItemCount() {
        List<AppliedFilters> list = this.appliedFilters;
        // A null list yields a null size for BooleanUtils.orZero instead of a call on null.
        return BooleanUtils.orZero(list == null ? null : Integer.valueOf(list.size()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<AppliedFilters> list = this.appliedFilters;
        AppliedFilters appliedFilters = list == null ? null : list.get(position);
        ((SelectedFilterViewHolder) holder).bind(getListener(), appliedFilters, getSelectedFilterTag());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // The row is inflated against the parent for layout params but not attached, because
        // RecyclerView attaches rows itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.selected_filter_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "v");
        return new SelectedFilterViewHolder(inflate);
    }

    public final void setAppliedFilters(List<AppliedFilters> list) {
        this.appliedFilters = list;
    }
}
