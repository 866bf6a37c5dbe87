/*
 * Shows a block of filter chips inside a RecyclerView row and lets the user expand or collapse it.
 * buildFilterModels turns the entries of guidedFilterItemList into FilterItemModel objects in the
 * same order. bindFilterItems, addRemainingItems and the chip click handlers index that model list
 * and guidedFilterItemList in parallel, so the two must line up. bindShowMore creates the
 * showMoreView that the other methods append, so it has to run before them, and its click flips
 * the expanded flag through toggleFilterExpansion.
 */
package unnamed;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ApiDataInfo;
import com.lormevan.consumer.api.model.ApplicableFilter;
import com.lormevan.consumer.search.FilterItemView;
import com.lormevan.consumer.search.ShowMoreView;
import com.lormevan.consumer.search.results.FilterItemModel;
import com.lormevan.consumer.search.results.filters.ExpandableApplicableFilters;
import com.lormevan.consumer.ui.view.FlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class FilterViewHolder4 extends RecyclerView.ViewHolder {

    /**
     * Set through setFilterListener; while it is null, expanding scrolls nothing.
     */
    public FilterListScroller filterListener;
    /**
     * Replaced by a new view on every bindShowMore call; it holds the show more or show less label
     * and is appended after the chips.
     */
    public ShowMoreView showMoreView;
    /**
     * Collapsed rows show chips for indexes 0 through maxVisibleCount, so six chips. With seven or
     * more entries the seventh is replaced by showMoreView, while exactly six entries show all
     * chips and no toggle.
     */
    public final int maxVisibleCount = 5;

    public FilterViewHolder4(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "view");
    }

    public abstract void bind(int currentPosition, SearchResultsListener resultsListener, ExpandableApplicableFilters expandableApplicableFilters, FilterListScroller filterChangeListener, String hiddenSearchString);

    /**
     * Supplies the Context used to build every chip and the toggle view.
     */
    public abstract Context getContext();

    /**
     * Sets the toggle label from the current expanded state: show less when expanded, show more
     * otherwise.
     */
    public final void bindShowMore(final FlowLayout flowLayout, final SearchResultsListener resultsListener, final int position, final int toggleState, final ExpandableApplicableFilters expandableApplicableFilters, final List<FilterItemModel> list) {
        Intrinsics.checkNotNullParameter(flowLayout, "flowLayout");
        this.showMoreView = new ShowMoreView(getContext(), null, 0, 6, null);
        boolean isExpanded = BooleanUtils.booleanOrFalse(expandableApplicableFilters == null ? null : Boolean.valueOf(expandableApplicableFilters.isExpanded()));
        if (isExpanded) {
            ShowMoreView showMoreView = this.showMoreView;
            if (showMoreView != null) {
                String showLessText = ResourceUtils.getString(R.string.show_less);
                Intrinsics.checkNotNullExpressionValue(showLessText, "getString(R.string.show_less)");
                showMoreView.bindName(showLessText);
            }
        } else {
            ShowMoreView showMoreView2 = this.showMoreView;
            if (showMoreView2 != null) {
                String showMoreText = ResourceUtils.getString(R.string.show_more);
                Intrinsics.checkNotNullExpressionValue(showMoreText, "getString(R.string.show_more)");
                showMoreView2.bindName(showMoreText);
            }
        }
        ShowMoreView showMoreView3 = this.showMoreView;
        if (showMoreView3 != null) {
            // The click handler captures these arguments. A toggle later rebinds with the same
            // position, toggleState and list.
            showMoreView3.setOnClickListener(view -> FilterViewHolder4.onShowMoreClick(
                    FilterViewHolder4.this,
                    flowLayout,
                    resultsListener,
                    position,
                    toggleState,
                    expandableApplicableFilters,
                    list,
                    view
            ));
        }
    }
    public static final void onShowMoreClick(
            FilterViewHolder4 this$0,
            FlowLayout flowLayout,
            SearchResultsListener resultsListener,
            int position,
            int toggleState,
            ExpandableApplicableFilters expandableApplicableFilters,
            List<FilterItemModel> list,
            View view) {

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(flowLayout, "$flowLayout");

        this$0.toggleFilterExpansion(flowLayout, resultsListener, position, toggleState, expandableApplicableFilters, list);
    }

    /**
     * Clears flowLayout and rebuilds the collapsed chips from list, taking each chip's selected
     * state from the same index of guidedFilterItemList. If the filters are expanded, it then adds
     * the remaining chips and calls filterListener.scrollListOnce(position).
     */
    public final void bindFilterItems(final FlowLayout flowLayout,
                                      final SearchResultsListener resultsListener,
                                      final int position,
                                      final int toggleState,
                                      final ExpandableApplicableFilters expandableApplicableFilters,
                                      final List<FilterItemModel> list) {
        Intrinsics.checkNotNullParameter(flowLayout, "flowLayout");

        // Extract filter list safely
        final ApplicableFilter applicableFilter = expandableApplicableFilters != null
                ? expandableApplicableFilters.getApplicableFilter()
                : null;
        final List<ApiDataInfo> guidedFilterItemList = applicableFilter != null
                ? applicableFilter.guidedFilterItemList
                : null;

        // A null model list returns before the clear, so the chips already in the layout stay.
        if (list == null) {
            return;
        }

        // Clear flow layout before adding views
        flowLayout.removeAllViews();

        // With no filter entries the layout is left empty.
        if (guidedFilterItemList == null) {
            return;
        }

        int index = 0;
        for (FilterItemModel filterItemModel : list) {
            if (index <= maxVisibleCount) {
                final FilterItemView filterItemView = new FilterItemView(getContext(), null, 0, 6, null);
                // Captured by the click lambda, which needs an effectively final copy of the
                // changing index.
                final int itemIndex = index;

                boolean isSelected = guidedFilterItemList.get(index).selected;
                filterItemView.bindItem(list.get(index), isSelected);

                filterItemView.setOnClickListener(view ->
                        onFilterItemClick(resultsListener, guidedFilterItemList, itemIndex, position, toggleState, view)
                );

                flowLayout.addView(filterItemView);
            } else {
                // showMoreView is added only when it has no parent, since ViewGroup.addView throws
                // for a child that already has one. The loop stops at the first entry it does not
                // show.
                ViewParent parent = showMoreView != null ? showMoreView.getParent() : null;
                if (parent == null) {
                    flowLayout.addView(this.showMoreView);
                }
                break;
            }
            index++;
        }

        // If expanded, add remaining items and notify listener
        if (expandableApplicableFilters.isExpanded()) {
            // More than six entries means index 6 exists, the first one the collapsed loop
            // skipped. addRemainingItems then takes the toggle off the end and puts it back after
            // the added chips.
            if (guidedFilterItemList.size() > maxVisibleCount + 1) {
                addRemainingItems(flowLayout, guidedFilterItemList, resultsListener, position, toggleState, list);
            }

            FilterListScroller filterChangeListener = this.filterListener;
            if (filterChangeListener != null) {
                filterChangeListener.scrollListOnce(position);
            }
        }
    }
    /**
     * Reports the tapped chip's ApiDataInfo; a null listener makes the tap do nothing.
     */
    public static final void onFilterItemClick(
            SearchResultsListener resultsListener,
            List<ApiDataInfo> guidedFilterItemList,
            int index,
            int position,
            int toggleState,
            View view) {

        if (resultsListener != null) {
            resultsListener.onDataLoaded(guidedFilterItemList.get(index), position, toggleState);
        }
    }

    /**
     * Flips the expanded flag of expandableApplicableFilters and updates the chips and the toggle
     * label to match.
     */
    public final void toggleFilterExpansion(
            FlowLayout flowLayout,
            SearchResultsListener resultsListener,
            int position,
            int toggleState,
            ExpandableApplicableFilters expandableApplicableFilters,
            List<FilterItemModel> list) {

        // Extract filter item list safely
        final ApplicableFilter applicableFilter =
                expandableApplicableFilters != null
                        ? expandableApplicableFilters.getApplicableFilter()
                        : null;
        final List<ApiDataInfo> guidedFilterItemList =
                applicableFilter != null
                        ? applicableFilter.guidedFilterItemList
                        : null;

        // Without filter entries nothing toggles, and the flag stays as it was.
        if (guidedFilterItemList == null) {
            return;
        }

        boolean isExpanded = BooleanUtils.booleanOrFalse(expandableApplicableFilters.isExpanded());

        if (isExpanded) {
            // Collapse
            expandableApplicableFilters.setExpanded(false);
            // The flag is cleared first so this rebuild takes the collapsed path and does not
            // re-add the remaining chips.
            bindFilterItems(flowLayout, resultsListener, position, toggleState, expandableApplicableFilters, list);

            if (this.showMoreView != null) {
                String collapseText = ResourceUtils.getString(R.string.show_more);
                Intrinsics.checkNotNullExpressionValue(collapseText, "getString(R.string.show_more)");
                this.showMoreView.bindName(collapseText);
            }
        } else {
            // Expand
            expandableApplicableFilters.setExpanded(true);

            if (this.showMoreView != null) {
                String expandText = ResourceUtils.getString(R.string.show_less);
                Intrinsics.checkNotNullExpressionValue(expandText, "getString(R.string.show_less)");
                this.showMoreView.bindName(expandText);
            }

            // Add more items and notify listener
            addRemainingItems(flowLayout, guidedFilterItemList, resultsListener, position, toggleState, list);

            FilterListScroller filterChangeListener = this.filterListener;
            if (filterChangeListener != null) {
                // Expanding scrolls with scrollListToPosition, while rebinding an already expanded
                // row in bindFilterItems uses scrollListOnce.
                filterChangeListener.scrollListToPosition(position);
            }
        }
    }

    /**
     * Assumes the last child of flowLayout is showMoreView: it removes that child, appends chips
     * for indexes maxVisibleCount + 1 up to list.size() - 1, then re-adds the toggle at the end.
     * For ten entries that is indexes 6 to 9, four chips. With six or fewer entries the loop adds
     * nothing and only the toggle is moved.
     */
    public final void addRemainingItems(
            FlowLayout flowLayout,
            List<? extends ApiDataInfo> filterList,
            SearchResultsListener resultsListener,
            int position,
            int toggleState,
            List<FilterItemModel> list) {

        Intrinsics.checkNotNullParameter(flowLayout, "flowLayout");
        Intrinsics.checkNotNullParameter(filterList, "filterList");

        // A null model list returns before anything is removed.
        if (list == null) {
            return;
        }
        flowLayout.removeViewAt(flowLayout.getChildCount() - 1);
        int firstGap = maxVisibleCount + 1;
        int size = list.size();

        for (int index = firstGap; index < size; index++) {

            final FilterItemView filterItemView =
                    new FilterItemView(getContext(), null, 0, 6, null);

            // filterList is indexed with the same index as list, so it needs at least as many
            // entries.
            filterItemView.bindItem(list.get(index), filterList.get(index).selected);

            final int itemIndex = index;
            filterItemView.setOnClickListener(view ->
                    onMoreFilterItemClick(
                            resultsListener,
                            filterList,
                            itemIndex,
                            position,
                            toggleState,
                            view
                    )
            );

            flowLayout.addView(filterItemView);
        }
        flowLayout.addView(showMoreView);
    }

    /**
     * Same as onFilterItemClick, for chips added by addRemainingItems.
     */
    public static final void onMoreFilterItemClick(
            SearchResultsListener resultsListener,
            List<? extends ApiDataInfo> filterList,
            int itemIndex,
            int position,
            int toggleState,
            View view) {

        Intrinsics.checkNotNullParameter(filterList, "$filterList");

        if (resultsListener != null) {
            resultsListener.onDataLoaded(filterList.get(itemIndex), position, toggleState);
        }
    }


    /**
     * Makes one FilterItemModel per entry of guidedFilterItemList, in order, with the entry's name
     * as the filter type. Icons are set only when the filter's serverKeyName is "amenities".
     * Missing filters or entries give an empty list.
     */
    public final List<FilterItemModel> buildFilterModels(ExpandableApplicableFilters expandableApplicableFilters) {

        ApplicableFilter applicableFilter =
                expandableApplicableFilters != null
                        ? expandableApplicableFilters.getApplicableFilter()
                        : null;
        List<ApiDataInfo> guidedFilterItemList =
                applicableFilter != null
                        ? applicableFilter.guidedFilterItemList
                        : null;

        List<FilterItemModel> models = new ArrayList<>();

        if (guidedFilterItemList == null) {
            return models;
        }

        Iterable indexes = EmptyLists.indices(guidedFilterItemList);
        if (indexes == null) return models;

        for (Iterator it = indexes.iterator(); it.hasNext(); ) {

            // The cast needs the iterator from EmptyLists.indices to be a Kotlin IntIterator;
            // nextInt() returns a primitive int.
            int index = ((IntIterator) it).nextInt();

            FilterItemModel filterItemModel = new FilterItemModel();
            ApiDataInfo apiDataInfo = guidedFilterItemList.get(index);

            filterItemModel.setFilterType(apiDataInfo.name);
            // areEqual with the constant first also handles a null serverKeyName, giving false.
            if(Intrinsics.areEqual("amenities",expandableApplicableFilters.getApplicableFilter().serverKeyName)){
                filterItemModel.setFilterIcon(apiDataInfo.iconId);
            }

            models.add(filterItemModel);
        }

        return models;
    }

    public final void setFilterListener(FilterListScroller listener) {
        this.filterListener = listener;
    }

}
