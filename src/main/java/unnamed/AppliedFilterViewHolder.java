package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.search_v2.network.model.AppliedFilterData;
import com.lormevan.consumer.search_v2.network.model.RangeFilterItemValue;
import com.lormevan.consumer.search_v2.presentation.ui.view.filter.SearchAppliedFilterContainer;

public final class AppliedFilterViewHolder extends RecyclerView.ViewHolder {
    public final SearchAppliedFilterContainer view;

    public AppliedFilterViewHolder(SearchAppliedFilterContainer view) {
        super(view);
        this.view = view;
    }

    public final void bind(AppliedFilterData filters) {
        // Null data hides the row and skips binding.
        if (filters == null) {
            view.getBinding().getRoot().setVisibility(View.GONE);
            return;
        }
        view.getBinding().getRoot().setVisibility(View.VISIBLE);
        RangeFilterItemValue value = filters.getValue();
        String displayText = filters.getDisplayText();
        if (value != null) {
            // Display text is used as a format string with min and max, and the result is shown
            // for this row. Example: "%s to %s" with 100 and 500 gives "100 to 500".
            displayText = displayText == null ? null : String.format(displayText, value.getMin(), value.getMax());
        }
        // String.valueOf renders null fields as the text "null".
        view.bind(String.valueOf(displayText), ExtensionUtils.intOrZero(filters.getCount()),
                String.valueOf(filters.getKey()), String.valueOf(filters.getId()));
    }
}
