/*
 * Holds the state of a search filter screen: the loaded header, content and footer widget lists,
 * the list of applied filters, and a map from each filter item's (key, id) to its widget and item
 * positions. Filter lists arrive through fetchFilters, which calls the repository on the IO scope
 * and then switches to the main thread, or through onFiltersLoaded; both end in
 * handleFiltersResponse. That method rebuilds the applied filters and positions in
 * filterOutAppliedFilters before it publishes the widgets. User actions change a copied widget
 * list and appliedFilters, push each change into filterTracker, rebuild the applied-filter header
 * and publish through the event fields. setSearchInitData should run before the other calls, since
 * it builds the tracker and supplies the filter store that fetching and the city parameter depend
 * on.
 */
package unnamed

import kotlin.Unit

import androidx.lifecycle.LiveData
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.search_v2.domain.models.FilterStore
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData
import com.lormevan.consumer.search_v2.network.model.AppliedFilterData
import com.lormevan.consumer.search_v2.network.model.AppliedFiltersConfig
import com.lormevan.consumer.search_v2.network.model.FilterFooterConfig
import com.lormevan.consumer.search_v2.network.model.HeaderFilterData
import com.lormevan.consumer.search_v2.network.model.HorizontalSelectiveFilterConfig
import com.lormevan.consumer.search_v2.network.model.RangeFilterConfig
import com.lormevan.consumer.search_v2.network.model.RangeFilterData
import com.lormevan.consumer.search_v2.network.model.RangeFilterItemData
import com.lormevan.consumer.search_v2.network.model.SearchFilterWidgets
import com.lormevan.consumer.search_v2.network.model.SearchFiltersResponse
import com.lormevan.consumer.search_v2.network.model.SelectiveFilterData
import com.lormevan.consumer.search_v2.network.model.VerticalSelectiveFilterConfig
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchFilterUseCaseImp(
    private val repo: SearchFiltersRepository,
    private val mIoScope: CoroutineScope
) : SearchFilterUseCase {
    /**
     * A snapshot of appliedFilters, taken the first time filterOutAppliedFilters runs while this
     * is null. hasAppliedChanges compares against it, and removeAllAppliedFilters adds its entries
     * back to the tracker. resetFilters sets it to null so the next load takes a new snapshot,
     * while clearFilterSelection only empties it.
     */
    private var appliedFilterSet: MutableSet<AppliedFilterData>? = null
    private var searchIniData: SearchResultInitData? = null
    private var pageState: String? = null
    private var currentWidget: OyoWidgetConfig? = null
    private var selectionType: String? = null
    /**
     * Receives tracking and page-load calls. Every call goes through ?., so with no view set those
     * steps are skipped.
     */
    private var filterView: SearchResultsPresenter2? = null
    private val headerWidgets: SingleLiveEvent<Resource<List<OyoWidgetConfig>>> = SingleLiveEvent()
    private val footerWidgets: SingleLiveEvent<Resource<List<FilterFooterConfig>>> =
        SingleLiveEvent()
    private val widgets: SingleLiveEvent<Resource<List<OyoWidgetConfig>>> = SingleLiveEvent()
    private val filterVisible = SingleLiveEvent<Boolean>()
    private val filterClosed = SingleLiveEvent<Boolean>()
    private val applyEvent = SingleLiveEvent<Unit>()
    private val selectedWidget: SingleLiveEvent<OyoWidgetConfig> = SingleLiveEvent()
    private val updatedWidget: SingleLiveEvent<OyoWidgetConfig> = SingleLiveEvent()
    /**
     * Ordered list of applied filters behind the header chips. onFilterSelected adds to it without
     * a duplicate check, so equal (key, id) entries can build up; rebuildAppliedHeader removes
     * them only from the shown copy.
     */
    private var appliedFilters: ArrayList<AppliedFilterData> = ArrayList()
    /**
     * Maps (filter key, item id) to (widget index in filterWidgets, item index in that widget's
     * items). Only filterOutAppliedFilters fills it. Because copyWidgetList keeps order and size,
     * the indices still hold after filterWidgets is replaced by a copy.
     */
    private var filterPositions = mutableMapOf<Pair<String, String>, Pair<Int, Int>>()
    private var headerList = ArrayList<OyoWidgetConfig>()
    private var filterWidgets = ArrayList<OyoWidgetConfig>()
    /**
     * -1 means no city is known yet; onHeaderFiltersLoaded reads one from the footer only while it
     * is -1.
     */
    private var cityId = -1
    private var filterTracker = FilterTracker()
    /**
     * Index of the price range widget and of the price selective widget in filterWidgets. Both
     * stay -1 until filterOutAppliedFilters finds a widget keyed "price", and a later list without
     * such a widget does not reset them.
     */
    private var priceRangeWidgetParentPosition = -1
    private var priceWidgetPosition = -1

    override fun setSearchInitData(initData: SearchResultInitData?) {
        searchIniData = initData
        // A new tracker is built on every call, around the init data's filter store or a new empty
        // store, so changes recorded before this call stay with the old tracker.
        filterTracker = FilterTracker(searchIniData?.filterStore ?: FilterStore())
    }

    override fun setFilterView(searchView: SearchResultsPresenter2?) {
        filterView = searchView
    }

    override fun getFilterClosed(): LiveData<Boolean> {
        return filterClosed
    }

    override fun onFilterSelected(
        isSelected: Boolean,
        id: String?,
        title: String?,
        isMulti: Boolean?,
        pos: Int?,
        selectionType: String?
    ) {
        // Tracking runs before the position lookup, so it also covers filters that the loaded list
        // does not hold.
        filterView?.trackPopupDetails(isSelected, id, title, isMulti, pageState, pos)
        // The title argument acts as the filter key here, matching the (key, id) pairs that
        // filterOutAppliedFilters stores.
        val position = filterPositions[Pair(title ?: "", id ?: "")]
        val parentPosition = position?.first ?: -1
        val filterItemPos = position?.second ?: -1
        if (parentPosition != -1 && filterItemPos != -1) {
            // The change is made on a copied list and then assigned to filterWidgets. The copy has
            // the same order, so parentPosition and filterItemPos still point at the same widget
            // and item.
            val widgetList = copyWidgetList()
            val tempWidget = widgetList[parentPosition]
            // Returns silently when the widget at that position is not a horizontal or vertical
            // selective filter.
            val tempSelectiveData = getSelectiveData(tempWidget) ?: return
            var key: String? = tempSelectiveData.filterKey
            val tempFilterItemData =
                tempSelectiveData.filterItems?.get(filterItemPos) ?: return
            tempFilterItemData.selected = isSelected
            filterWidgets = widgetList
            if ("price".equals(key, true)) {
                // These two lookups use the positions filterOutAppliedFilters recorded. If the
                // response had no price range widget, the range lookup gives no data.
                currentWidget = this.filterWidgets[priceWidgetPosition]
                val data = this.filterWidgets.getOrNull(priceRangeWidgetParentPosition)?.let { getRangeFilterData(it) }
                // For a price chip, the item id is applied as the range widget's selected bounds,
                // so the range widget matches the chip.
                applyPriceRange(tempFilterItemData.id, data)
            }

            //for trending filter
            var filterId = tempFilterItemData.id
            // Trending items pack another filter's key and id into one id, split once at "&". Each
            // part that is not null replaces the key or id, so the applied entry and the tracker
            // get the underlying filter's key and id instead of "trending_filters".
            if ("trending_filters".equals(key, true)) {
                StringHelper.splitOnce(filterId, "&")?.let {
                    key = it.first ?: key
                    filterId = it.second ?: filterId
                }
            }

            if (isSelected) {
                // When the widget has only one item, the chip shows the widget's title instead of
                // the item's.
                val selectedLabel =
                    if (tempSelectiveData.filterItems?.size == 1) tempSelectiveData.title else tempFilterItemData.title
                val appliedFilter = AppliedFilterData(
                    filterId,
                    key,
                    selectedLabel,
                    tempFilterItemData.count,
                    null
                )
                appliedFilters.add(appliedFilter)
                rebuildAppliedHeader()
                // For single-select widgets, every other selected item is unselected in place and
                // its applied entry and tracker value are removed. The same widget instance comes
                // back and is stored in its slot again.
                if (!BooleanUtils.toBoolean(tempSelectiveData.multiselect)) {
                    deselectOthers(
                        tempWidget,
                        tempSelectiveData,
                        filterItemPos,
                        key
                    ).also { filterWidgets[parentPosition] = it }
                }
                // The tracker is updated after appliedFilters and the header, so the header
                // already shows the chip when the tracker changes.
                trackFilterChange(
                    key, filterId,
                    FilterStore.FilterAction.ADD
                )
            } else {
                removeAppliedFilter(filterId, key)
                // The search drops the filter even when the loaded list did not show it applied,
                // as for a filter no loaded list holds.
                trackFilterChange(key, filterId, FilterStore.FilterAction.REMOVE)
            }
            // Publishes the whole changed list, including the deselections made by deselectOthers.
            widgets.value = Resource.Success(filterWidgets)
            // For select_apply items, the full-screen filter page fetches the filters again, the
            // bottom-sheet page fires applyEvent, and any other page or selection type only
            // updates the list locally.
            if (tempSelectiveData.selectionType == "select_apply" && "filter_fragment".equals(pageState, true)) {
                showFilterScreen()
            } else if (tempSelectiveData.selectionType == "select_apply" && "bottom_sheet_filter_fragment".equals(
                    pageState,
                    true
                )
            ) {
                applyEvent.value = Unit
            }

        } else {
            // A filter that no loaded filter list holds (a quick-filter chip on the results,
            // tapped before the filter list loads) goes to the search's filters by its key and id.
            trackFilterChange(title, id, if (isSelected) FilterStore.FilterAction.ADD else FilterStore.FilterAction.REMOVE)
        }
    }

    /**
     * Returns null for any type other than "range_filter". The cast relies on that type string
     * belonging to a RangeFilterConfig.
     */
    private fun getRangeFilterData(oyoWidgetConfig: OyoWidgetConfig): RangeFilterData? {
        return if (oyoWidgetConfig.getType() == "range_filter") (oyoWidgetConfig as RangeFilterConfig).data else null
    }

    /**
     * Only the first "applied_filter_header" widget in headerList is updated, with the applied
     * filters after removing duplicates, and then headerList is published again. If there is no
     * such header, nothing is published.
     */
    private fun rebuildAppliedHeader() {
        for (oyoWidgetConfig in headerList) {
            if (oyoWidgetConfig.getType() == "applied_filter_header") {
                (oyoWidgetConfig as AppliedFiltersConfig).data?.list =
                    distinctAppliedFilters(this.appliedFilters).toMutableList<AppliedFilterData?>()
                headerWidgets.value = Resource.Success(this.headerList)
                return
            }
        }
    }

    /**
     * Returns a new list without the null entries. The elements are the same objects, so changes
     * to them show in the source list too.
     */
    private fun <T : Any> filterNonNull(list: List<T?>): ArrayList<T> {
        val result: ArrayList<T> = ArrayList()
        for (it in list) {
            if (it != null) {
                result.add(it)
            }
        }
        return result
    }

    private fun removeAppliedFilter(id: String?, key: String?) {
        // When removing a price filter, any entry keyed "price" matches, whatever its id, so it can
        // drop the first price entry even when its id differs from the one passed in.
        val appliedFilterData = appliedFilters.find {
            it.key == key && (it.id == id ||
                BooleanUtils.isTrue(it.key?.let { filterKey -> filterKey.equals("price", true) }))
        }
        // When find matches nothing, indexOf(null) gives -1 because the list holds no nulls, so
        // the method returns without touching the header or the tracker.
        val indexToRemove = appliedFilters.indexOf(appliedFilterData)
        if (indexToRemove == -1) {
            return
        }
        appliedFilters.removeAt(indexToRemove)
        rebuildAppliedHeader()
        // The tracker is updated only when an entry was actually removed.
        trackFilterChange(key, id, FilterStore.FilterAction.REMOVE)
    }

    // Keeps the first entry for every (key, id) pair
    private fun distinctAppliedFilters(list: ArrayList<AppliedFilterData>): List<AppliedFilterData> {
        val distinctList = ArrayList<AppliedFilterData>()
        val keySet = HashSet<Pair<String?, String?>>()
        // toSet first drops entries that are equal as objects and keeps first-seen order. The key
        // set then keeps one entry per (key, id). For example, two "price" entries with the same
        // id but different labels are reduced to the first one.
        for (appliedFilterData in list.toSet()) {
            if (keySet.add(Pair(appliedFilterData.key, appliedFilterData.id))) {
                distinctList.add(appliedFilterData)
            }
        }
        return distinctList
    }

    /**
     * Splits trending ids the same way onFilterSelected does, then removes the value from the
     * tracker. The snapshot is emptied rather than set to null, so filterOutAppliedFilters will
     * not refill it, and hasAppliedChanges returns true until resetFilters runs.
     */
    private fun clearFilterSelection(key: String?, filterItemId: String?) {
        var id = filterItemId
        var filterKey = key
        if ("trending_filters".equals(filterKey, true)) {
            StringHelper.splitOnce(id, "&")?.let {
                filterKey = it.first ?: filterKey
                id = it.second ?: id
            }
        }
        trackFilterChange(
            filterKey, id,
            FilterStore.FilterAction.REMOVE
        )
        appliedFilterSet?.clear()
    }

    override fun onFilterScreenOpened() {
        // Applied filters are removed from the tracker before the fetch, so the request is built
        // without them.
        clearAppliedFilters()
        showFilterScreen()
    }

    private fun getSelectiveData(config: OyoWidgetConfig): SelectiveFilterData? {
        val type = config.getType()
        return when (type) {
            "selective_horizontal_filter" -> {
                (config as HorizontalSelectiveFilterConfig).data
            }
            "selective_vertical_filter" -> {
                (config as VerticalSelectiveFilterConfig).data
            }
            else -> null
        }
    }

    override fun getSelectedWidget(): LiveData<OyoWidgetConfig?> {
        return selectedWidget
    }

    /**
     * Unselects, in place, every selected item except the one at selectedIndex, and removes each
     * from appliedFilters and the tracker under the given key. For items [A selected, B, C
     * selected] with selectedIndex 1, A and C are cleared.
     */
    private fun deselectOthers(
        filterWidget: OyoWidgetConfig,
        selectiveFilterData: SelectiveFilterData?,
        selectedIndex: Int?,
        key: String?
    ): OyoWidgetConfig {
        selectiveFilterData?.filterItems?.forEachIndexed { i, itemData ->
            if (BooleanUtils.intValue(selectedIndex) != i && BooleanUtils.isTrue(itemData?.selected)) {
                val id = itemData?.id
                removeAppliedFilter(id, key)
                deselectItem(filterWidget, i)
            }
        }

        return filterWidget
    }

    /**
     * Only horizontal and vertical selective configs are changed. Any other config, or a missing
     * item, is left as it is.
     */
    private fun deselectItem(filterWidget: OyoWidgetConfig, position: Int) {
        if (filterWidget is HorizontalSelectiveFilterConfig) {
            filterWidget.data?.filterItems?.get(position)?.selected = false
        }
        if (filterWidget is VerticalSelectiveFilterConfig) {
            filterWidget.data?.filterItems?.get(position)?.selected = false
        }
    }

    override fun getUpdatedWidget(): LiveData<OyoWidgetConfig?> {
        return updatedWidget
    }

    /**
     * Builds a new list in the same order, one copyConfig result per widget, so the recorded
     * positions stay valid for the copy.
     */
    private fun copyWidgetList(): ArrayList<OyoWidgetConfig> {
        val tempList = ArrayList<OyoWidgetConfig>()
        for (widget in filterWidgets) {
            tempList.add(SearchResultMapper.copyConfig(widget))
        }
        return tempList
    }

    override fun getWidgetsLiveData(): LiveData<Resource<List<OyoWidgetConfig>>> {
        return widgets
    }

    override fun onFilterCancelled() {
        filterView?.stopFilterPageLoad()
    }

    /**
     * Arguments come in the order max, then min. The widget is found through the (key, id) pair
     * recorded for the range item. Out-of-bounds or unknown pairs do nothing beyond the tracking
     * call.
     */
    override fun onRangeFilterChanged(max: Int, min: Int, key: String, id: String) {
        filterView?.trackGuidedFilterAction(max, min, key, pageState)
        val pPos = filterPositions[Pair(key, id)]?.first ?: -1
        if (pPos != -1 && pPos < filterWidgets.size) {
            val data = getRangeFilterData(filterWidgets[pPos]) ?: return
            val filterItem = data.filterItems?.firstOrNull() ?: return
            // Price chips are cleared first, so a chip and a custom range are never applied at the
            // same time.
            clearSelectedHorizontalItems()
            filterItem.selectedRange?.max = max
            filterItem.selectedRange?.min = min
            // A range counts as changed only when it differs from the full range. With a full
            // range of 0..5000, choosing 1000..5000 adds an entry, while choosing 0..5000 leaves
            // the filter removed.
            val hasRangeChanged =
                filterItem.selectedRange?.max != filterItem.range?.max || filterItem.selectedRange?.min != filterItem.range?.min
            val existingRangeFilterIndex =
                appliedFilters.indexOf(appliedFilters.find {
                    it.id == filterItem.id && it.key == data.filterKey
                })
            if (existingRangeFilterIndex != -1) {
                appliedFilters.removeAt(existingRangeFilterIndex)
            }
            // The tracker's value for this key is dropped even when the range is back to full, so
            // an unchanged range sends nothing.
            filterTracker.removeFilter(data.filterKey)
            // A changed range goes back to the index its old entry had, so the header chip keeps
            // its place; otherwise it goes at the end.
            val insertPosition = if (existingRangeFilterIndex != -1) existingRangeFilterIndex else appliedFilters.size
            if (hasRangeChanged) {
                appliedFilters.add(
                    insertPosition, AppliedFilterData(
                        id,
                        data.filterKey,
                        filterItem.title, null, filterItem.selectedRange
                    )
                )
                trackFilterChange(
                    data.filterKey, String.format(id, min, max),
                    FilterStore.FilterAction.ADD
                )
            }
            rebuildAppliedHeader()
            if (data.selectionType == "select_apply" && "filter_fragment".equals(
                    pageState,
                    true
                )
            ) {
                showFilterScreen()
            } else if (data.selectionType == "select_apply" && "bottom_sheet_filter_fragment".equals(
                    pageState,
                    true
                )
            ) {
                applyEvent.value = Unit
            }
        }
    }

    /**
     * Does anything only after onFilterSelected has set currentWidget to a horizontal price widget
     * and the price position is known. It unselects that widget's selected chips in place, drops
     * their applied entries, and publishes the widget through updatedWidget.
     */
    fun clearSelectedHorizontalItems() {
        if (currentWidget != null &&
            currentWidget is HorizontalSelectiveFilterConfig && priceWidgetPosition != -1) {
            val horizontalFilterWidget = currentWidget as HorizontalSelectiveFilterConfig
            horizontalFilterWidget.data?.filterItems?.forEachIndexed { i, data ->
                if (BooleanUtils.isTrue(data?.selected)) {
                    removeAppliedFilter(
                        data?.id, horizontalFilterWidget.data?.filterKey
                    )
                    horizontalFilterWidget.data?.filterItems?.get(i)?.selected = false
                }
            }
            updatedWidget.value = currentWidget as OyoWidgetConfig
        }
    }


    override fun onFilterExit() {
        // postValue here, while other fields are set with value; this posts the closed state as
        // false before any refetch starts.
        filterClosed.postValue(false)
        // A refetch happens only when the applied filters differ from the snapshot, or when there
        // is no snapshot or it is empty. All three lists show Loading first.
        if (hasAppliedChanges()) {
            headerWidgets.value = Resource.Loading
            footerWidgets.value = Resource.Loading
            widgets.value = Resource.Loading
            showFilterScreen()
        }
    }

    private fun hasAppliedChanges(): Boolean {
        // A null or empty snapshot always counts as changed. Otherwise the current applied filters
        // are compared with the snapshot as sets.
        return appliedFilterSet.isNullOrEmpty() ||
            appliedFilters.toSet() != appliedFilterSet
    }

    override fun onClearAll() {
        clearAppliedFilters()
    }

    /**
     * Only the snapshot and the applied list are reset. The tracker keeps its values, and the next
     * loaded list sets the new snapshot.
     */
    override fun resetFilters() {
        appliedFilterSet = null
        appliedFilters.clear()
        filterView?.trackResetFilters(pageState)
    }

    override fun getSelectionType(): String? {
        return selectionType
    }

    private fun clearAppliedFilters() {
        // With no applied filters it returns early, so the location keys stay in the tracker in
        // that case.
        if (appliedFilters.isEmpty()) {
            return
        }
        ensureLocationParams()
        // Every applied entry is removed from the tracker. The selected flags in filterWidgets are
        // not changed here; they are refreshed by the next fetch.
        appliedFilters.forEach {
            trackFilterChange(
                it.key, it.id,
                FilterStore.FilterAction.REMOVE
            )
        }
        appliedFilters.clear()
        rebuildAppliedHeader()
    }

    /**
     * Runs only when the init data has a filter store. It removes "coordinate" and "place_id" from
     * the tracker, not from that store.
     */
    private fun ensureLocationParams() {
        searchIniData?.filterStore?.let {
            filterTracker.removeFilter("coordinate")
            filterTracker.removeFilter("place_id")
        }
    }

    private fun showFilterScreen() {
        // The city parameter is set again before each fetch, because clearing filters can remove
        // location keys from the tracker.
        filterClosed.value = false
        filterVisible.value = true
        setCityIdParam(cityId)
        fetchFilters()
    }


    override fun setCityId(cityId: Int, label: String?) {
        this.cityId = cityId
        setCityIdParam(cityId)
    }

    /**
     * city_id is written only when the init data's store has neither "coordinate" nor "city_id",
     * so an explicit location always takes priority.
     */
    private fun setCityIdParam(cityId: Int) {
        val filterStore = searchIniData?.filterStore
        if (filterStore != null && !filterStore.isKeyPresent("coordinate") && !filterStore.isKeyPresent(
                "city_id"
            )
        ) {
            filterTracker.setFilter("city_id", "$cityId", true)
        }
    }

    private fun buildSearchUrl(): String {
        return ApiQueryBuilder.searchListingFilterQuery(searchIniData)
    }

    private fun fetchFilters() {
        mIoScope.launch {
            // With no init data or no filter store, nothing is fetched and no response is handled.
            searchIniData?.filterStore?.let {
                markPageLoaded()
                // With this intrinsic, the repository's return value is either the result itself
                // or the suspension marker. In the second case the repository resumes the
                // continuation later with the result.
                val response: Resource<SearchFiltersResponse> = suspendCoroutineUninterceptedOrReturn { continuation ->
                    repo.fetchSearchFilters(buildSearchUrl(), it, continuation)
                }
                // The response resumes on this scope's background thread; it is handled on the
                // main thread, which sets the LiveData values and owns the filter lists.
                withContext(CoroutineDispatchers.getMain()) { handleFiltersResponse(response) }
            }
        }
    }

    /**
     * Compares keys without regard to case and returns the index in filterWidgets, because
     * extractFilterKeys gives exactly one key per widget. Widgets without a filter key give "", so
     * findFilterIndex("") returns the first such widget.
     */
    override fun findFilterIndex(key: String): Int {
        if (!CollectionHelper.isEmpty(filterWidgets)) {
            val keys = extractFilterKeys(filterWidgets)
            keys.forEach {
                if (it.equals(key, true)) {
                    return keys.indexOf(it)
                }
            }
        } else {
            return -1
        }

        return -1
    }

    /**
     * Non-filter widgets and filters without a key give "", which keeps the key list aligned with
     * the widget list.
     */
    private fun extractFilterKeys(list: List<OyoWidgetConfig>): List<String> {
        val keyList = ArrayList<String>()
        list.forEach {
            keyList.add(
                when (it.getType()) {
                    "range_filter" -> {
                        ((it as RangeFilterConfig).data)?.filterKey ?: ""
                    }
                    "selective_vertical_filter" -> {
                        ((it as VerticalSelectiveFilterConfig).data)?.filterKey ?: ""
                    }
                    "selective_horizontal_filter" -> {
                        ((it as HorizontalSelectiveFilterConfig).data)?.filterKey ?: ""
                    }
                    else -> {
                        ""
                    }
                }
            )
        }
        return keyList.toList()
    }

    override fun getPriceRangeParentPosition(): Int = priceRangeWidgetParentPosition

    /**
     * Rebuilds appliedFilters and filterPositions from the selected flags of filterWidgets and
     * from the tracker. It runs on each loaded list, and its results are only valid for that list.
     */
    private fun filterOutAppliedFilters() {
        appliedFilters.clear()
        filterPositions.clear()
        // This rebuild runs on the caller's thread and completes before the widgets value is
        // published.
        run {
            for (widget in filterWidgets) {
                val rangeFilterData = getRangeFilterData(widget)

                //For Filtering Sort and Filter
                getSelectiveData(widget)?.let { selectiveFilterData ->
                    selectionType = selectiveFilterData.selectionType
                    var key: String? = selectiveFilterData.filterKey
                    if ("price".equals(key, true)) {
                        priceWidgetPosition = filterWidgets.indexOf(widget)
                    }
                    val filterItems = selectiveFilterData.filterItems
                    filterItems?.forEach { filterItemData ->
                        filterItemData?.let {
                            // The key is reset for each item, because the trending split below can
                            // change it for the previous item.
                            key = selectiveFilterData.filterKey
                            filterItemData.key = key
                            // Positions use the widget's own filter key and the unsplit item id,
                            // which are the values onFilterSelected and onRangeFilterChanged pass
                            // in.
                            filterPositions[Pair(
                                filterItemData.key ?: "",
                                filterItemData.id ?: ""
                            )] = Pair(filterWidgets.indexOf(widget), filterItems.indexOf(filterItemData))
                            if (BooleanUtils.isTrue(filterItemData.selected)) {
                                val selectedLabel =
                                    if (filterItems.size == 1) selectiveFilterData.title else filterItemData.title
                                var filterId = filterItemData.id
                                if ("trending_filters".equals(key, true)) {
                                    StringHelper.splitOnce(filterItemData.id, "&")
                                        ?.let {
                                            key = it.first ?: key
                                            filterId = it.second ?: filterId
                                        }
                                }
                                appliedFilters.add(
                                    AppliedFilterData(
                                        filterId,
                                        key,
                                        selectedLabel,
                                        filterItemData.count,
                                        null
                                    )
                                )
                            }
                        }
                    }
                }

                // For Filtering Range Filter
                val hasTrackedValues =
                    !filterTracker.getFilterValues(rangeFilterData?.filterKey).isNullOrEmpty()
                if (rangeFilterData != null) {
                    selectionType = rangeFilterData.selectionType
                    val filterKey = rangeFilterData.filterKey
                    if ("price".equals(filterKey, true)) {
                        priceRangeWidgetParentPosition = filterWidgets.indexOf(widget)
                    }
                    val filterItems = rangeFilterData.filterItems
                    if (filterItems != null) {
                        val rangeFilterItem = filterItems.firstOrNull()
                        if (rangeFilterItem != null) {
                            // Only the first range item is considered; its selected range becomes
                            // the value of the applied entry.
                            if (hasTrackedValues || BooleanUtils.isTrue(rangeFilterItem.selected)) {
                                appliedFilters.add(
                                    AppliedFilterData(
                                        rangeFilterItem.id,
                                        filterKey,
                                        rangeFilterItem.title, null, rangeFilterItem.selectedRange
                                    )
                                )
                            }
                            filterPositions[Pair(
                                filterKey ?: "",
                                rangeFilterItem.id ?: ""
                            )] = Pair(filterWidgets.indexOf(widget), filterItems.indexOf(rangeFilterItem))
                        }
                    }
                }
            }
            /*
             * Assign initial applied filter Set if null;
             * Needed to keep track of any change in data
             */
            if (appliedFilterSet == null) {
                // A LinkedHashSet keeps the applied order, and set equality in hasAppliedChanges
                // ignores order.
                appliedFilterSet = LinkedHashSet()
                appliedFilterSet?.addAll(appliedFilters)
            }
            rebuildAppliedHeader()
        }
    }

    /**
     * On Success, the header and widget lists are replaced only when the response has them, but
     * headerList is published in both cases. The footer is published only when present. Error puts
     * the same error into all three fields. The final else sets the header to null and the others
     * to empty lists.
     */
    private fun handleFiltersResponse(jp: Resource<SearchFiltersResponse>) {
        when (jp) {
            is Resource.Success -> {
                val data = jp.data
                data?.data?.header?.let {
                    headerList = filterNonNull(it)
                }
                headerWidgets.value = Resource.Success(headerList)
                data?.data?.footer?.let {
                    footerWidgets.value = Resource.Success(filterNonNull(it))
                }
                data?.data?.widgets?.let {
                    filterWidgets = filterNonNull(it)
                }
                // Must run before widgets are published, so observers of the list see up-to-date
                // positions and applied entries.
                filterOutAppliedFilters()
                // This publishes the widgets after applied filters and positions are rebuilt.
                widgets.value = Resource.Success(filterWidgets)
            }
            is Resource.Error -> {
                val error = Resource.Error(jp.error)
                headerWidgets.value = error
                footerWidgets.value = error
                widgets.value = error
            }
            is Resource.Loading -> {
                headerWidgets.value = Resource.Loading
                footerWidgets.value = Resource.Loading
                widgets.value = Resource.Loading

            }
            else -> {
                headerWidgets.value = null
                footerWidgets.value =
                    Resource.Success(emptyList())
                widgets.value = Resource.Success(emptyList())
            }
        }

        // Runs after every outcome: it hides the loading state and calls the view's
        // startFilterPageLoad.
        filterVisible.value = false
        notifyFiltersChanged()
    }

    override fun getHeaderWidgets(): LiveData<Resource<List<OyoWidgetConfig>>?> {
        return headerWidgets
    }

    override fun getFilterVisible(): LiveData<Boolean?> {
        return filterVisible
    }

    override fun getFooterWidgets(): LiveData<Resource<List<FilterFooterConfig>>?> {
        return footerWidgets
    }

    override fun getPriceWidgetPosition(): Int = priceWidgetPosition

    override fun onFilterNavigation(type: String?) {
        // Only the text after the last "/" counts, so "filters/close" posts closed as true. "back"
        // posts false and restores the snapshot. Other values, and a null type, do nothing.
        val deeplinkValue = type?.substringAfterLast("/")
        deeplinkValue?.let {
            when (it) {
                "close" -> filterClosed.postValue(true)
                "back" -> {
                    filterClosed.postValue(false)
                    removeAllAppliedFilters()
                }
            }
        }
    }

    /**
     * Clears the current filters from the tracker, then adds every snapshot entry back to it,
     * which returns the search to its filters as first loaded. For price entries the key is
     * cleared first and the id is formatted with the stored min and max. appliedFilters itself
     * stays empty.
     */
    private fun removeAllAppliedFilters() {
        clearAppliedFilters()
        appliedFilterSet?.forEach { appliedFilter ->
            var id = appliedFilter.id
            if (BooleanUtils.isTrue(appliedFilter.key?.let { it.equals("price", true) })) {
                filterTracker.removeFilter(appliedFilter.key)
                id = appliedFilter.id?.let {
                    String.format(
                        it,
                        appliedFilter.value?.min, appliedFilter.value?.max
                    )
                }
            }
            filterTracker.updateFilter(appliedFilter.key, id, FilterStore.FilterAction.ADD)
        }
    }

    override fun onFilterRemoved(key: String?, widgetType: String?) {
        // widgetType is passed where the item id goes, both for the applied entry and for the
        // widget lookup.
        removeAppliedFilter(widgetType, key)
        resetRangeFilter(widgetType, key)
    }

    /**
     * Works on a copy. Selective items matching (id, key) are unselected. When the key is "price",
     * every range widget's first item is reset to its full range. A match in a select_apply widget
     * starts a refetch and discards the copy; otherwise the copy becomes filterWidgets and is
     * published.
     */
    private fun resetRangeFilter(
        widgetType: String?,
        key: String?
    ) {
        val tempList = copyWidgetList()
        var isPriceFilter = false
        var isFilterNeeded = false
        for (widget in tempList) {
            val selectiveFilterData = getSelectiveData(widget)
            val rangeFilterData = getRangeFilterData(widget)
            if (selectiveFilterData != null) {
                val filterKey = selectiveFilterData.filterKey
                val filterItems = selectiveFilterData.filterItems
                if (filterItems != null) {
                    for (filterItemData in filterItems) {
                        if (filterItemData?.id == widgetType && filterKey == key) {
                            filterItemData?.selected = false
                            if (selectiveFilterData.selectionType == "select_apply") {
                                isFilterNeeded = true
                                // break only leaves the item loop; the outer loop stops at the
                                // isFilterNeeded check below.
                                break
                            }
                        }
                    }
                }
            }
            if (rangeFilterData != null) {
                isPriceFilter = BooleanUtils.isTrue(key?.let { it.equals("price", true) })
            }
            if (isPriceFilter && rangeFilterData != null) {
                rangeFilterData.filterItems?.firstOrNull()?.apply {
                    selectedRange?.max = range?.max
                    selectedRange?.min = range?.min
                }
            }
            if (isFilterNeeded) {
                showFilterScreen()
                break
            }
        }
        if (!isFilterNeeded) {
            rebuildAppliedHeader()
            filterWidgets = tempList
            widgets.value = Resource.Success(tempList)
        }
    }

    override fun onFiltersLoaded(
        headers: List<OyoWidgetConfig>,
        contents: List<OyoWidgetConfig>,
        footers: List<FilterFooterConfig>
    ) {
        // Wraps lists that were loaded elsewhere in a Success response, so they go through the
        // same rebuild and publishing as fetched ones. The footers are passed second, as
        // SearchFilterWidgets takes them.
        handleFiltersResponse(
            Resource.Success(
                SearchFiltersResponse(
                    SearchFilterWidgets(
                        headers,
                        footers,
                        contents
                    )
                )
            )
        )
    }

    /**
     * Splits the chip id once at ","; "1000,3000" sets the first range item's selected min to 1000
     * and max to 3000. With no range data or no first item nothing changes, and an exception
     * thrown while parsing or setting is logged, not thrown.
     */
    private fun applyPriceRange(priceRange: String?, rangeFilterData: RangeFilterData?) {
        val pair = StringHelper.splitOnce(priceRange, ",")
        val list: List<RangeFilterItemData?>? =
            rangeFilterData?.filterItems
        try {
            if (CollectionHelper.hasIndex(
                    list,
                    0
                )
            ) {
                list?.get(0)?.selectedRange?.min = BooleanUtils.parseInteger(pair?.first)
                list?.get(0)?.selectedRange?.max = BooleanUtils.parseInteger(pair?.second)
            }
        } catch (exception: Exception) {
            ErrorLogger.logException(exception)
        }
    }

    override fun setPageState(pageState: String) {
        this.pageState = pageState
    }

    override fun getPageState(): String? = pageState

    /**
     * Removes from the tracker every selected item of the header's selective filters, and every
     * item of a range filter keyed "price" whether selected or not. Each removal also empties the
     * snapshot through clearFilterSelection.
     */
    override fun onHeaderFiltersLoaded(headerFilterData: HeaderFilterData) {
        headerFilterData.filterList?.forEachIndexed { _, config ->
            if (config is HorizontalSelectiveFilterConfig) {
                config.data?.filterItems?.forEach {
                    if (BooleanUtils.isTrue(it?.selected)) {
                        clearFilterSelection(config.data?.filterKey, it?.id)
                    }
                }
            }
            if (config is VerticalSelectiveFilterConfig) {
                config.data?.filterItems?.forEach {
                    if (BooleanUtils.isTrue(it?.selected)) {
                        clearFilterSelection(config.data?.filterKey, it?.id)
                    }
                }
            }
            if (config is RangeFilterConfig) {
                config.data?.filterItems?.forEach {
                    val isApplied =
                        config.data?.filterKey?.let { filterKey -> filterKey.equals("price", true) }
                    if (BooleanUtils.isTrue(isApplied)) {
                        clearFilterSelection(config.data?.filterKey, it?.id)
                    }
                }
            }
        }
        if (cityId == -1) {
            // The city is taken from the first footer widget only while no city has been set.
            headerFilterData.footerWidget?.firstOrNull()?.data?.cityId?.run { cityId = toInt() }
        }
        // Applied whether or not the footer supplied a city, subject to the location checks in
        // setCityIdParam.
        setCityIdParam(cityId)
    }

    override fun getApplyEvent(): LiveData<Unit> {
        return applyEvent
    }

    override fun markPageLoaded() {
        filterView?.markFilterPageLoad()
    }

    override fun notifyFiltersChanged() {
        filterView?.startFilterPageLoad()
    }

    private fun trackFilterChange(
        key: String?,
        filterItemId: String?,
        action: FilterStore.FilterAction
    ) {
        // For "price", the key is cleared before the update, so after an ADD the tracker holds
        // only the newest price value; an ADD of "1000,3000" replaces an earlier "0,1000".
        if (BooleanUtils.isTrue(key?.let { it.equals("price", true) })) {
            filterTracker.removeFilter(key)
        }
        filterTracker.updateFilter(key, filterItemId, action)
    }

    companion object
}
