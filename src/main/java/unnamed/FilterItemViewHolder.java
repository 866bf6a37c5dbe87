/*
 * Binds one filter group row in the search results. For the guest-rating group the row is hidden.
 * For any other group it shows the title, builds the filter options on a background task and then
 * lays them out in the flow layout. boundFilters holds the latest group, so a completion from an
 * earlier bind can see that it is stale and skip rendering.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.lormevan.consumer.api.model.ApplicableFilter;
import com.lormevan.consumer.search.results.filters.ExpandableApplicableFilters;
import com.lormevan.consumer.ui.view.FlowLayout;

import java.util.List;

public final class FilterItemViewHolder extends CitySearchResultsViewHolder {
    public final FilterGroupBinding binding;

    public Context context;

    /**
     * Latest group passed to bind, compared by reference in the completion callback. It is set
     * even when the row gets hidden, so a rebind that hides the row also stops earlier pending
     * rendering.
     */
    private ExpandableApplicableFilters boundFilters;

    public FilterItemViewHolder(View view) {
        super(view);
        this.binding = FilterGroupBinding.bind(view);
        context = view.getContext();
    }

    @Override
    public void bind(final int itemPosition,
                     final SearchResultsListener listener,
                     final ExpandableApplicableFilters filters, final FilterCacheManager cacheManager,
                     String city) {
        this.boundFilters = filters;
        // A null filters or a null applicable filter gives a null key, which never matches, so
        // such rows stay visible with a null title.
        if ("min_guest_rating".equals(filters != null && filters.getApplicableFilter() != null ? filters.getApplicableFilter().serverKeyName : null)) {
            this.binding.getRoot().setVisibility(View.GONE);
            this.binding.filterTitle.setVisibility(View.GONE);
            this.binding.filtersFlowlayout.setVisibility(View.GONE);
            return;
        } else {
            this.binding.getRoot().setVisibility(View.VISIBLE);
            this.binding.filterTitle.setVisibility(View.VISIBLE);
            this.binding.filtersFlowlayout.setVisibility(View.VISIBLE);
        }

        this.binding.filterTitle.setText(filters != null && filters.getApplicableFilter() != null ? filters.getApplicableFilter().displayName : null);
        super.setCacheManager(cacheManager);
        // Container that the background step fills and the completion step reads, because a lambda
        // cannot assign to a local variable.
        final of5<List<ApplicableFilter>> configList = new of5<>();

        // Build the filter list in the background, then render it.
        BackgroundExecutor.getInstance().newTask().doInBackground(() -> computeFilterList(configList, this, filters)).onComplete(() -> {
            // Rendering runs in onComplete after the list has been built; if the holder is rebound
            // in between, the old group's results are dropped.
            if (this.boundFilters != filters) {
                return;
            }
            renderFilters(this, listener, itemPosition, filters, configList);
        }).execute();
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    /**
     * Background step: stores the result of buildFilterConfigList in configList for renderFilters.
     */
    public static final void computeFilterList(final of5 configList, final FilterItemViewHolder filterItemViewHolder,
                                               ExpandableApplicableFilters filters) {
        configList.a = filterItemViewHolder.buildFilterConfigList(filters);
    }

    /**
     * setupFilterLayout runs before bindFilterViews on the same flow layout, and both get the off
     * flag value and the list built in the background.
     */
    public static final void renderFilters(FilterItemViewHolder holder,
                                           SearchResultsListener listener, int itemPosition,
                                           ExpandableApplicableFilters filters,
                                           of5 configList) {
        FlowLayout flowLayout = holder.binding.filtersFlowlayout;
        holder.setupFilterLayout(flowLayout, listener, itemPosition, FlagValues.INSTANCE.getOff(), filters, (List<ApplicableFilter>) configList.a);
        FlowLayout flowLayout2 = holder.binding.filtersFlowlayout;
        holder.bindFilterViews(flowLayout2, listener, itemPosition, FlagValues.INSTANCE.getOff(), filters, (List<ApplicableFilter>) configList.a);
    }

}
