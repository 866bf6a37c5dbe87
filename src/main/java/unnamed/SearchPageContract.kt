package unnamed

import androidx.lifecycle.MutableLiveData
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.search.calendar.CalendarData
import com.lormevan.consumer.search.core.request_model.SP1DealsSetupModel
import com.lormevan.consumer.search_v2.sp1.data.model.ModifiedWidget
import com.lormevan.consumer.search_v2.sp1.data.model.ScreenConfigs

/**
 * What the search page 1 view model asks of its use case.
 */
interface SearchPageContract {
    fun onResultCode(errorCode: Int)
    fun resolvePageType()
    fun attachRouter(router: SearchPage1Tracking)
    fun setApiQuery(apiQuery: String?)
    fun setCalendar(cal: CalendarData?)
    fun setInternalFileManager(internalFileManager: BundleUpdateCallback)
    fun setCalendarListenerEnabled(enabled: Boolean)
    fun getRouterInstance(): SearchPage1Tracking?
    fun getDealHelperInstance(): WidgetConfigHelper
    fun getApiListener(): SearchPage1Callback
    fun getWidgetHelper(): SearchPage1Logger
    fun getScreenConfigsData(): MutableLiveData<ScreenConfigs>
    fun getWidgetsData(): MutableLiveData<List<OyoWidgetConfig>>
    fun getSearchTextData(): MutableLiveData<String>
    fun getScreenTitleData(): MutableLiveData<String>
    fun getLoaderData(): MutableLiveData<Pair3<Boolean, String>>
    fun getModifiedWidgetData(): MutableLiveData<ModifiedWidget>
    fun getWidgetPositionData(): MutableLiveData<Pair3<OyoWidgetConfig, Int>>
    fun onFetchStarted()
    fun setSpVersion(x1: Int?)
    fun setScreenName(screenName: String)
    fun setProvider(provider: WidgetProvider)
    fun setPageName(screenName: String, searchId: String?)
    fun onDestroy()
    fun setBookingSource(bookingSource: String?)
    fun setDealsModel(t1: SP1DealsSetupModel?)
    fun onScrollRangeChanged(from: Int, to: Int)
}
