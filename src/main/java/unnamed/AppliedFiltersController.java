/*
 * Turns filter UI events into edits of two lists in a ListViewModel: applied-filter entries in its
 * keys LiveData, and filter groups with item selection flags and price ranges in its results
 * LiveData. Each listener method posts a static worker to BackgroundExecutor. The worker copies
 * both lists, edits the copies and sets both values, so the lists stay in step and each edit
 * starts from the last stored state. Item entries hold the item's data info and group position;
 * price entries hold no data info, a group position and min and max prices.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.ApiDataInfo;
import com.lormevan.consumer.api.model.ApplicableFilter;
import com.lormevan.consumer.api.model.PriceFilterRange;
import com.lormevan.consumer.search.results.filters.AppliedFilters;
import com.lormevan.consumer.search.results.filters.ExpandableApplicableFilters;
import com.lormevan.consumer.search.results.filters.FiltersData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Applies filter edits, in turn on the main thread, to deep copies of the view model's lists, then
 * sets both lists back as successful resources, so that the next edit copies this one's lists.
 */
public final class AppliedFiltersController implements AppliedFiltersListener {
    /**
     * Every worker reads both of its LiveData values through the copy getters and sets both at its
     * end.
     */
    public final ListViewModel<FiltersData, ExpandableApplicableFilters, AppliedFilters> filterDataUseCase;

    public AppliedFiltersController(ListViewModel<FiltersData, ExpandableApplicableFilters, AppliedFilters> filterDataUseCase) {
        Intrinsics.checkNotNullParameter(filterDataUseCase, "filterDataUseCase");
        this.filterDataUseCase = filterDataUseCase;
    }

    @Override
    public void onFilterItemToggled(final ApiDataInfo filterItem, final int parentPosition, final int toggleState) {
        // Work runs later on the main thread; results reach the UI only through the two LiveData
        // values.
        BackgroundExecutor.getInstance().post(()->AppliedFiltersController.toggleFilterItem(this, parentPosition, filterItem, toggleState));
    }

    /**
     * Flips the item in the group at parentPosition whose id equals filterItem's id, and adds or
     * drops its entry. When toggleState equals the FlagValues off value, each other item in that
     * group is unselected and its entry dropped. Example: group [A selected, B], toggle B with
     * off: A becomes false and its entry goes, then B becomes true and an entry for B is appended.
     */
    public static final void toggleFilterItem(AppliedFiltersController upState, final int parentPosition, final ApiDataInfo filterItem, final int toggleState) {
        // These are JSON round-trip copies, so the edits below change nothing in the live data
        // until it is set.
        final List<AppliedFilters> appliedFilters = upState.getAppliedFilters();
        final List<ExpandableApplicableFilters> expandable = upState.getExpandableFilters();
        // Captures the copied appliedFilters list, so entries it adds or removes land in the list
        // that is set afterwards.
        final class ItemSelectionAction extends Lambda implements Function1 {

            public final void applyTo(ExpandableApplicableFilters it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Iterable guidedFilterItemList = it.getApplicableFilter().guidedFilterItemList;
                Intrinsics.checkNotNullExpressionValue(guidedFilterItemList, "it.applicableFilter.guidedFilterItemList");

                for (ApiDataInfo info : (Iterable<ApiDataInfo>) guidedFilterItemList) {
                    if (Intrinsics.areEqual(info.id, filterItem == null ? null : filterItem.id)) {
                        /**
                         * Handle Filter selection, add or remove it to/from applied filters
                         */
                        info.selected = info.selected ^ true;
                        Intrinsics.checkNotNullExpressionValue(info, "filterItem");
                        // The flag is flipped first because updateAppliedFilters reads it to
                        // choose between appending and removing.
                        AppliedFiltersController.applyItemSelection(upState, info, parentPosition, appliedFilters);
                    }
                    // Runs for each other item, even ones already unselected, each time calling
                    // updateAppliedFilters with selected false.
                    if (toggleState == FlagValues.INSTANCE.getOff()) {
                        if (!Intrinsics.areEqual(info.id, filterItem == null ? null : filterItem.id)) {
                            info.selected = false;
                            Intrinsics.checkNotNullExpressionValue(info, "filterItem");
                            AppliedFiltersController.applyItemSelection(upState, info, parentPosition, appliedFilters);
                        }
                    }
                }
            }

            @Override
            public Object invoke(Object p1) {
                applyTo((ExpandableApplicableFilters) p1);
                return Unit.INSTANCE;
            }

            public ItemSelectionAction() {
                super(1);
            }
        }
        // Runs only when parentPosition is a valid index in the expandable list; the lists are
        // set in either case.
        CollectionUtilsKt2.runIfIndexValid(expandable, parentPosition, new ItemSelectionAction());

        upState.filterDataUseCase.getKeysLiveData().setValue(Resource2.Companion.success(appliedFilters));
        upState.filterDataUseCase.getResultsLiveData().setValue(Resource2.Companion.success(expandable));
    }

    /**
     * Delegates to updateAppliedFilters on the given controller.
     */
    public static final void applyItemSelection(AppliedFiltersController upState, ApiDataInfo info, int parentPosition, List<AppliedFilters> appliedFilters) {
        upState.updateAppliedFilters(info, parentPosition, appliedFilters);

    }

    @Override
    public void onAppliedFilterRemoved(final AppliedFilters filterToRemove) {
        BackgroundExecutor.getInstance().post(()->AppliedFiltersController.removeAppliedFilter(this, filterToRemove));
    }

    /**
     * Finds the entry filterToRemove refers to, unselects matching items, clears the range for a
     * price entry, then drops the entry and stores both lists. When several entries match, the
     * last one is passed to remove(); when none does, remove() gets the placeholder.
     */
    public static final void removeAppliedFilter(AppliedFiltersController upState, final AppliedFilters filterToRemove) {
        AppliedFilters parentFilter = new AppliedFilters(null, null, false, 0, 0, 31, null);
        final List<AppliedFilters> filters = upState.getAppliedFilters();
        final List<ExpandableApplicableFilters> allExpandableFilters = upState.getExpandableFilters();
        for (AppliedFilters filter : filters) {
            String currentId = filter.getDataInfo() == null ? null : filter.getDataInfo().id;
            // A null filterToRemove or null data info gives a null id, which matches applied
            // filters that have no data info and the same selected position.
            String otherId = filterToRemove != null && filterToRemove.getDataInfo() != null ? filterToRemove.getDataInfo().id : null;
            // Example: a price entry with null data info at position 2 matches a copy with null
            // data info and selected position 2; an entry with id "x" matches any entry with id
            // "x", whatever its position.
            if (Intrinsics.areEqual(currentId, otherId) && (otherId != null || Intrinsics.areEqual(filter.getSelectedPosition(), filterToRemove == null ? null : filterToRemove.getSelectedPosition()))) {
                parentFilter = filter;
                if (allExpandableFilters == null) continue;
                for (ExpandableApplicableFilters list : (Iterable<ExpandableApplicableFilters>) allExpandableFilters) {
                    Iterable guidedFilterItemList1 = list.getApplicableFilter().guidedFilterItemList;
                    Intrinsics.checkNotNullExpressionValue(guidedFilterItemList1, "list.applicableFilter.guidedFilterItemList");
                    // Matching is by id over every group, not only the entry's own group.
                    Iterator iterator2 = guidedFilterItemList1.iterator();
                    while (iterator2.hasNext()) {
                        ApiDataInfo info2 = (ApiDataInfo) iterator2.next();
                        String dataId2 = info2.id;
                        String filterId = filterToRemove != null && filterToRemove.getDataInfo() != null ? filterToRemove.getDataInfo().id : null;
                        if (Intrinsics.areEqual(dataId2, filterId)) {
                            info2.selected = false;
                        }
                    }
                }
                // Only the group of a removed price entry has its price range cleared.
                Integer position = filter.getSelectedPosition();
                // A position that no longer fits the group list, such as 5 with three groups,
                // leaves every range unchanged instead of throwing.
                if (otherId == null && position != null && position >= 0 && position < allExpandableFilters.size()) {
                    allExpandableFilters.get(position).getApplicableFilter().selectedRange = null;
                }
            }
        }

        if (filters != null) {
            // remove(Object) drops at most one element, the first one equal to parentFilter.
            filters.remove(parentFilter);
        }
        upState.filterDataUseCase.getKeysLiveData().setValue(Resource2.Companion.success(filters));
        upState.filterDataUseCase.getResultsLiveData().setValue(Resource2.Companion.success(allExpandableFilters));
    }

    @Override
    public void onClearAllRequested() {
        BackgroundExecutor.getInstance().post(()-> AppliedFiltersController.clearAllFilters(this));
    }

    /**
     * Unselects every item and nulls every price range in all groups, then passes the applied list
     * to removeWhereList with AlwaysTruePredicate before storing both lists.
     */
    public static final void clearAllFilters(AppliedFiltersController upState) {
        Intrinsics.checkNotNullParameter(upState, "this$0");
        final List<AppliedFilters> filters = upState.getAppliedFilters();
        final List<ExpandableApplicableFilters> list = upState.getExpandableFilters();
        for (ExpandableApplicableFilters it : (Iterable<ExpandableApplicableFilters>) list) {
            Iterable guidedFilterItemList = it.getApplicableFilter().guidedFilterItemList;
            Intrinsics.checkNotNullExpressionValue(guidedFilterItemList, "it.applicableFilter.guidedFilterItemList");
            for (ApiDataInfo info : (Iterable<ApiDataInfo>) guidedFilterItemList) {
                info.selected = false;
            }
            it.getApplicableFilter().selectedRange = null;
        }
        if (filters != null) {
            CollectionUtilsKt.removeWhereList(filters, AlwaysTruePredicate.INSTANCE);
        }
        upState.filterDataUseCase.getKeysLiveData().setValue(Resource2.Companion.success(filters));
        upState.filterDataUseCase.getResultsLiveData().setValue(Resource2.Companion.success(list));
    }

    @Override
    public void onPriceRangeChanged(final Integer filterPosition, final int minPrice, final int maxPrice) {
        BackgroundExecutor.getInstance().post(()-> applyPriceRange(this, filterPosition, minPrice, maxPrice));
    }

    /**
     * Sets or clears the range of the group at filterPosition, then keeps the entry with that
     * selected position in step: it is updated if present, removed when both bounds are 0, and
     * added when absent and both bounds are non-zero. Example: no entry and 500..2000 sets that
     * range and adds an entry; then 0..0 clears the range and removes the entry; 0..2000 clears
     * the range, updates an existing entry and adds none.
     */
    public static final void applyPriceRange(AppliedFiltersController upState, Integer filterPosition, int minPrice, int maxPrice) {
        boolean appliedFilterExists = false;
        List<AppliedFilters> filters = upState.getAppliedFilters();
        List<ExpandableApplicableFilters> list = upState.getExpandableFilters();
        // A null position skips the range edit, and the search below then matches entries whose
        // selected position is null.
        if (!(filterPosition == null) && list != null) {
            final class PriceRangeAction extends Lambda implements Function1 {
                public final void applyTo(ExpandableApplicableFilters it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    ApplicableFilter filter = it.getApplicableFilter();
                    if (filter != null) {
                        // A zero in either bound leaves the group with no range.
                        filter.selectedRange = (minPrice != 0 && maxPrice != 0) ? new PriceFilterRange(Integer.valueOf(minPrice), Integer.valueOf(maxPrice)) : null;
                    }
                }

                @Override
                public Object invoke(Object p1) {
                    applyTo((ExpandableApplicableFilters) p1);
                    return Unit.INSTANCE;
                }

                public PriceRangeAction() {
                    super(1);
                }
            }
            CollectionUtilsKt2.runIfIndexValid(list, filterPosition, new PriceRangeAction());
        }
        if (filters != null) {
            int n = filters.size();
            int parentFilterIdx = 0;
            // Runs once as a linear search: continue skips entries with another position, and
            // break ends it at the first match or after the last entry.
            while (true) {
                if (parentFilterIdx < n) {
                    if (!Intrinsics.areEqual(filters.get(parentFilterIdx).getSelectedPosition(), filterPosition)) {
                        parentFilterIdx++;
                        continue;
                    }
                    filters.get(parentFilterIdx).setMaxPrice(maxPrice);
                    filters.get(parentFilterIdx).setMinPrice(minPrice);
                    appliedFilterExists = true;
                } else {
                    // Reset only to keep the index in range; removal is skipped because
                    // appliedFilterExists stays false.
                    parentFilterIdx = 0;
                }
                if (appliedFilterExists && minPrice == 0 && maxPrice == 0) {
                    filters.remove(parentFilterIdx);
                }
                break;
            }
        }
        // The single | evaluates both comparisons and gives the same result as ||.
        if (!appliedFilterExists && filters != null && !((minPrice == 0) | (maxPrice == 0))) {
            filters.add(new AppliedFilters(null, filterPosition, true, minPrice, maxPrice));
        }

        upState.filterDataUseCase.getKeysLiveData().setValue(Resource2.Companion.success(filters));
        upState.filterDataUseCase.getResultsLiveData().setValue(Resource2.Companion.success(list));

    }

    /**
     * Returns a new empty ArrayList when the value or its data is null; a null parse result fails
     * the not-null check, so the result is never null.
     */
    public final List<AppliedFilters> getAppliedFilters() {
        List response = new ArrayList();
        Resource2<List<AppliedFilters>> selectedFilters = filterDataUseCase.getKeysLiveData().getValue();
        if (selectedFilters != null && selectedFilters.getData() != null) {
            List<AppliedFilters> info4 = selectedFilters.getData();
            response = ConfigCopier.parseJsonList(ConfigCopier.toJson(info4), AppliedFilters.class);
            Intrinsics.checkNotNullExpressionValue(response, "parseJsonList(JsonParser\u2026pliedFilters::class.java)");
        }
        return response;
    }

    /**
     * Same copy and empty-list rule, applied to the filter groups.
     */
    public final List<ExpandableApplicableFilters> getExpandableFilters() {
        List allExpandableFilters = new ArrayList();
        Resource2<List<ExpandableApplicableFilters>> allFilters = filterDataUseCase.getResultsLiveData().getValue();
        if (allFilters != null && allFilters.getData() != null) {
            Resource2<List<ExpandableApplicableFilters>> filters = filterDataUseCase.getResultsLiveData().getValue();
            allExpandableFilters = ConfigCopier.parseJsonList(ConfigCopier.toJson(filters == null ? null : filters.getData()), ExpandableApplicableFilters.class);
            Intrinsics.checkNotNullExpressionValue(allExpandableFilters, "parseJsonList(JsonParser\u2026cableFilters::class.java)");
        }
        return allExpandableFilters;
    }

    /**
     * A selected item gets a new entry, with its group position, appended. For an unselected item,
     * the last entry whose data-info id equals the item's id is passed to remove(), so at most one
     * entry goes per call. Entries without data info have a null id and match only an item with a
     * null id.
     */
    public final void updateAppliedFilters(ApiDataInfo filterItem, int parentPosition, List<AppliedFilters> appliedFilters) {
        if (appliedFilters != null) {
            if (filterItem.selected) {
                appliedFilters.add(new AppliedFilters(filterItem, parentPosition, false, 0, 0, 28, null));
            } else {
                AppliedFilters parentFilter = new AppliedFilters(null, null, false, 0, 0, 31, null);
                for (AppliedFilters filter : appliedFilters) {
                    String currentId = filter.getDataInfo() == null ? null : filter.getDataInfo().id;
                    if (Intrinsics.areEqual(currentId, filterItem.id)) {
                        parentFilter = filter;
                    }
                }
                appliedFilters.remove(parentFilter);
            }
        }
    }

}
