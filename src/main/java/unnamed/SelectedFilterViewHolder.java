package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ApiDataInfo;
import com.lormevan.consumer.search.results.filters.AppliedFilters;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * One applied-filter chip: the filter's name, shown selected when its tag is the selected one; a
 * tap hands the filter back to the results listener.
 */
public final class SelectedFilterViewHolder extends RecyclerView.ViewHolder {
    public final OyoTextView filterText;

    public SelectedFilterViewHolder(View view) {
        super(view);
        filterText = view.findViewById(R.id.selected_filter_text);
    }

    public void bind(SearchResultsListener listener, AppliedFilters filter, String selectedTag) {
        ApiDataInfo info = filter == null ? null : filter.dataInfo;
        filterText.setText(info == null ? null : info.name);
        itemView.setSelected(info != null && info.tag != null && info.tag.equals(selectedTag));
        itemView.setOnClickListener(v -> {
            if (listener != null && filter != null) {
                listener.onFiltersApplied(filter);
            }
        });
    }
}
