package unnamed

import androidx.lifecycle.LiveData
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData
import com.lormevan.consumer.search_v2.network.model.FilterFooterConfig
import com.lormevan.consumer.search_v2.network.model.HeaderFilterData

/**
 * The filters of the search results: their widgets, the user's selections and the events that
 * open, apply or close the filter screen.
 */
interface SearchFilterUseCase {
    fun setSearchInitData(initData: SearchResultInitData?)
    fun setFilterView(searchView: SearchResultsPresenter2?)
    fun getFilterClosed(): LiveData<Boolean>
    fun onFilterSelected(isSelected: Boolean, id: String?, title: String?, isMulti: Boolean?, pos: Int?, selectionType: String?)
    fun onFilterScreenOpened()
    fun getSelectedWidget(): LiveData<OyoWidgetConfig?>
    fun getUpdatedWidget(): LiveData<OyoWidgetConfig?>
    fun getWidgetsLiveData(): LiveData<Resource<List<OyoWidgetConfig>>>
    fun onFilterCancelled()
    fun onRangeFilterChanged(max: Int, min: Int, key: String, id: String)
    fun onFilterExit()
    fun onClearAll()
    fun resetFilters()
    fun getSelectionType(): String?
    fun setCityId(cityId: Int, label: String?)
    fun findFilterIndex(key: String): Int
    fun getPriceRangeParentPosition(): Int
    fun getHeaderWidgets(): LiveData<Resource<List<OyoWidgetConfig>>?>
    fun getFilterVisible(): LiveData<Boolean?>
    fun getFooterWidgets(): LiveData<Resource<List<FilterFooterConfig>>?>
    fun getPriceWidgetPosition(): Int
    fun onFilterNavigation(type: String?)
    fun onFilterRemoved(key: String?, widgetType: String?)
    fun onFiltersLoaded(headers: List<OyoWidgetConfig>, contents: List<OyoWidgetConfig>, footers: List<FilterFooterConfig>)
    fun setPageState(pageState: String)
    fun getPageState(): String?
    fun onHeaderFiltersLoaded(headerFilterData: HeaderFilterData)
    fun getApplyEvent(): LiveData<Unit>
    fun markPageLoaded()
    fun notifyFiltersChanged()
}
