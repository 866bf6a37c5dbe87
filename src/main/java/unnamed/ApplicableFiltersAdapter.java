package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ApplicableFilter;
import com.lormevan.consumer.search.results.filters.ExpandableApplicableFilters;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per applicable filter section: a price-range row for the room pricing section, a chip
 * group otherwise.
 */
public class ApplicableFiltersAdapter extends RecyclerView.Adapter<FilterViewHolder4> {

    private static final int TYPE_FILTER = 0;
    private static final int TYPE_PRICE_RANGE = 1;

    private final SearchResultsListener listener;
    private List<ExpandableApplicableFilters> expandableFilters = new ArrayList<>();
    private String currencySymbol;
    private FilterListScroller listScroller;

    public ApplicableFiltersAdapter(SearchResultsListener listener) {
        this.listener = listener;
    }

    public void setExpandableFilters(List<ExpandableApplicableFilters> expandableFilters) {
        this.expandableFilters = expandableFilters == null ? new ArrayList<>() : expandableFilters;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setListScroller(FilterListScroller listScroller) {
        this.listScroller = listScroller;
    }

    @Override
    public int getItemViewType(int position) {
        ApplicableFilter filter = expandableFilters.get(position).getApplicableFilter();
        return filter != null && ApplicableFilter.ServerKey.ROOM_PRICING.equals(filter.serverKeyName)
                ? TYPE_PRICE_RANGE : TYPE_FILTER;
    }

    @Override
    public FilterViewHolder4 onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_PRICE_RANGE) {
            View view = inflater.inflate(R.layout.filter_price_range_item, parent, false);
            return new PriceRangeViewHolder(view);
        }
        return new FilterViewHolder3(inflater.inflate(R.layout.filter_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder4 holder, int position) {
        holder.bind(position, listener, expandableFilters.get(position), listScroller, currencySymbol);
    }

    @Override
    public int getItemCount() {
        return expandableFilters.size();
    }
}
