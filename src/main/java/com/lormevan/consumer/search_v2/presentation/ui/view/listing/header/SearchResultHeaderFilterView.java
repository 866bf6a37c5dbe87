package com.lormevan.consumer.search_v2.presentation.ui.view.listing.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.search_v2.network.model.HeaderFilterData;
import com.lormevan.consumer.search_v2.network.model.HeaderFiltersData;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderFilterConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.BindableView;

/**
 * The row of filter chips under the search results header. Each chip shows a header filter's
 * title, bold when the filter is selected, in the filter's theme colour when it has one; a tap
 * hands the filter to the listener. A config without filters hides the row.
 */
public class SearchResultHeaderFilterView extends FrameLayout implements BindableView<SearchResultsHeaderFilterConfig> {

    private final List<HeaderFilterData> filters = new ArrayList<>();
    private final RecyclerView recyclerView;
    private SearchResultsHeaderFilterItemView.HeaderFilterItemListener listener;

    public SearchResultHeaderFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchResultHeaderFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new FilterAdapter());
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    // Default-argument constructor: bit 2 defaults attrs to null, bit 4 defaults defStyleAttr to 0.
    public SearchResultHeaderFilterView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public void setListener(SearchResultsHeaderFilterItemView.HeaderFilterItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(SearchResultsHeaderFilterConfig config) {
        HeaderFiltersData data = config == null ? null : config.getData();
        filters.clear();
        if (data != null) {
            for (HeaderFilterData filter : data.getFiltersData()) {
                if (filter != null) {
                    filters.add(filter);
                }
            }
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        setVisibility(filters.isEmpty() ? GONE : VISIBLE);
    }

    /** One chip of the row. */
    public static class SearchResultsHeaderFilterItemView extends TextView {

        /** Told the header filter whose chip was tapped. */
        public interface HeaderFilterItemListener {
            void onHeaderFilterSelected(HeaderFilterData headerFilterData);
        }

        private final ColorStateList defaultTextColors;

        public SearchResultsHeaderFilterItemView(Context context) {
            super(context);
            defaultTextColors = getTextColors();
            int padding = Math.round(8 * getResources().getDisplayMetrics().density);
            setPadding(padding * 2, padding, padding * 2, padding);
        }

        public void bind(final HeaderFilterData filter, final HeaderFilterItemListener listener) {
            setText(filter.getTitle());
            setTypeface(null, Boolean.TRUE.equals(filter.isSelected()) ? Typeface.BOLD : Typeface.NORMAL);
            setTextColor(defaultTextColors);
            if (!TextUtils.isEmpty(filter.getColor())) {
                try {
                    setTextColor(Color.parseColor(filter.getColor()));
                } catch (IllegalArgumentException ignored) {
                    // A malformed colour keeps the default text colour.
                }
            }
            setOnClickListener(v -> {
                if (listener != null) {
                    listener.onHeaderFilterSelected(filter);
                }
            });
        }
    }

    private final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new SearchResultsHeaderFilterItemView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((SearchResultsHeaderFilterItemView) holder.itemView).bind(filters.get(position), listener);
        }

        @Override
        public int getItemCount() {
            return filters.size();
        }
    }
}
