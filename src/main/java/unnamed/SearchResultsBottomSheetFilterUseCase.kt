/*
 * Prepares the filter bottom sheet for one header tab and relays the filter LiveData streams from
 * SearchFilterUseCase. fetchBottomSheetFilterData reads the stored widgets on the IO scope and
 * finds the listing header filter config. It takes that tab's filter list and footer widgets and
 * sorts the filters into applied-header and selectable groups. It can clear every selection before
 * passing all three lists to updateFilters. The other overrides delegate to the bridge, and
 * initSearch only records its argument.
 */
package unnamed

import kotlin.Unit

import androidx.lifecycle.LiveData
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData
import com.lormevan.consumer.search_v2.network.model.FilterFooterConfig
import com.lormevan.consumer.search_v2.network.model.HorizontalSelectiveFilterConfig
import com.lormevan.consumer.search_v2.network.model.RangeFilterConfig
import com.lormevan.consumer.search_v2.network.model.RangeFilterData
import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderFilterConfig
import com.lormevan.consumer.search_v2.network.model.SelectiveFilterData
import com.lormevan.consumer.search_v2.network.model.VerticalSelectiveFilterConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchResultsBottomSheetFilterUseCaseImp(
    private val mUiScope: CoroutineScope,
    private val mIoScope: CoroutineScope,
    private val resultRepo: SearchWidgetsStore,
    private val searchBottomSheetFiltersBridge: SearchFilterUseCase
) : SearchResultsViewModel2 {
    var searchInitData: SearchResultInitData? = null

    override fun getWidgetConfigs(): LiveData<Resource<List<OyoWidgetConfig>>> {
        return searchBottomSheetFiltersBridge.getFilterWidgets()

    }

    override fun getWidgetConfigUpdates(): LiveData<Resource<List<OyoWidgetConfig>>> {
        return searchBottomSheetFiltersBridge.getFilterWidgetUpdates()

    }

    /**
     * An invalid tabIndex or a missing header config still triggers updateFilters, but with three
     * empty lists.
     */
    override fun fetchBottomSheetFilterData(tabIndex: Int, isVisible: Boolean) {

        mIoScope.launch {
            val filtersfromRepo = resultRepo.getWidgets()


            // Takes the first widget of that type, cast to the header config, or null when none
            // exists.
            val headerWidgetConfig =
                (filtersfromRepo.find { it.type == "listing_header_filters" } as SearchResultsHeaderFilterConfig?)

            // The index check guards the get below; without it, an out-of-range tabIndex would
            // throw inside the coroutine.
            val currentFilterListWidgets = if (AppUtils2.isValidIndex(headerWidgetConfig?.data?.filtersData, tabIndex)) {
                ConfigCopier.copyOf(headerWidgetConfig?.data?.filtersData?.get(tabIndex)?.filterList)
            } else {
                null
            }

            val footerWidgets = if (AppUtils2.isValidIndex(headerWidgetConfig?.data?.filtersData, tabIndex)) {
                headerWidgetConfig?.data?.filtersData?.get(tabIndex)?.footerWidget?.copyFooterConfigs()
            } else {
                null
            }

            val appliedTagListWidget = ArrayList<OyoWidgetConfig>()
            val selectiveTags = ArrayList<OyoWidgetConfig>()
            // Null entries are skipped, and types not listed here appear in neither group.
            currentFilterListWidgets?.forEach {
                it ?: return@forEach
                when (it.type) {
                    "selective_horizontal_filter",
                    "selective_vertical_filter",
                    "range_filter" -> {
                        selectiveTags.add(it)
                    }
                    "applied_filter_header" -> {
                        appliedTagListWidget.add(it)
                    }
                }
            }

            val footers = ArrayList<FilterFooterConfig>()
            footerWidgets?.forEach {
                it ?: return@forEach
                footers.add(it)
            }

            // When isVisible is true, every selectable filter is reset before sending: selective
            // items are unselected and each range filter's selected range is set back to the full
            // range of its first item.
            if (isVisible) {
                selectiveTags.forEach {
                    when (it.type) {
                        "selective_horizontal_filter",
                        "selective_vertical_filter" -> {
                            val selectiveWidgetConfig =
                                getSelectiveFilterFromConfig(it)
                                    ?: return@forEach
                            selectiveWidgetConfig.filterItems?.forEach {
                                it?.selected = false
                            }
                        }
                        "range_filter" -> {
                            // Only the first item of a range filter is reset. An empty item list
                            // leaves that filter unchanged.
                            if (AppUtils2.isValidIndex(getRangeFilterFromConfig(it)?.filterItems, 0)) {
                                val data = getRangeFilterFromConfig(it)?.filterItems?.get(0)
                                val range = data?.range
                                data?.selectedRange?.min = range?.min
                                data?.selectedRange?.max = range?.max
                            }
                        }
                    }
                }
            }

            searchBottomSheetFiltersBridge.updateFilters(
                appliedTagListWidget,
                selectiveTags,
                footers
            )
        }
    }

    override fun getFilterFooterConfigs(): LiveData<Resource<List<FilterFooterConfig>>> {

        return searchBottomSheetFiltersBridge.getFooterConfigs()

    }

    override fun initSearch(searchInitData: SearchResultInitData?) {
        this.searchInitData = searchInitData
    }

    /**
     * Returns the data for the two selective types and null for anything else, so callers can skip
     * non-selective widgets.
     */
    private fun getSelectiveFilterFromConfig(widgetConfig: OyoWidgetConfig): SelectiveFilterData? {


        return when (widgetConfig.type) {
            "selective_horizontal_filter" -> {
                (widgetConfig as HorizontalSelectiveFilterConfig).data
            }
            "selective_vertical_filter" -> {
                (widgetConfig as VerticalSelectiveFilterConfig).data
            }
            else -> {
                null
            }
        }
    }

    /**
     * Unchecked cast, so it must only receive widgets of type range_filter; any other type throws
     * ClassCastException.
     */
    private fun getRangeFilterFromConfig(widgetConfig: OyoWidgetConfig): RangeFilterData? {
        return (widgetConfig as RangeFilterConfig).data
    }

    override fun getLoadingState(): LiveData<Unit?> {
        return searchBottomSheetFiltersBridge.getLoadingState()
    }

}
