package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData
import com.lormevan.consumer.search_v2.network.model.FilterFooterConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The results screen's widget use case: the filter screen's widgets come from [filterUseCase],
 * the hotels from the repository that [resultsHelper] shares with the search use case.
 */
class WidgetUseCaseImpl(
    private val ioScope: CoroutineScope,
    private val uiScope: CoroutineScope,
    private val resultsHelper: ResultsHelper,
    private val filterUseCase: SearchFilterUseCase
) : WidgetUseCase {

    private var searchInitData: SearchResultInitData? = null
    private val refreshEvent = MutableLiveData<EmptyEvent>()

    override fun setSearchInitData(searchData: SearchResultInitData?) {
        searchInitData = searchData
    }

    /**
     * Tells the list to draw the hotel at [position] again; [reselect] first has the filter
     * screen reload its selection.
     */
    override fun refreshHotel(position: Int, reselect: Boolean) {
        if (position !in resultsHelper.store.getPinnedWidgets().indices) return
        uiScope.launch {
            if (reselect) filterUseCase.notifyFiltersChanged()
            refreshEvent.value = EmptyEvent()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getSortWidgetsLiveData(): LiveData<Resource<List<OyoWidgetConfig>>> =
        filterUseCase.getHeaderWidgets() as LiveData<Resource<List<OyoWidgetConfig>>>

    @Suppress("UNCHECKED_CAST")
    override fun getFooterFiltersLiveData(): LiveData<Resource<List<FilterFooterConfig>>> =
        filterUseCase.getFooterWidgets() as LiveData<Resource<List<FilterFooterConfig>>>

    override fun getFilterWidgetsLiveData(): LiveData<Resource<List<OyoWidgetConfig>>> =
        filterUseCase.getWidgetsLiveData()

    override fun getRefreshEventLiveData(): LiveData<EmptyEvent> = refreshEvent
}
