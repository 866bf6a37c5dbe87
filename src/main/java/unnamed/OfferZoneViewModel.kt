package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

/**
 * The offer zone's view model under the names the offer zone screen and fragment call; the work is
 * done by [OzpFragmentViewModel].
 */
class OfferZoneViewModel(application: Application) : OzpFragmentViewModel(application) {

    constructor(context: Context) : this(context.applicationContext as Application)

    private val retryLive = MutableLiveData<Boolean>()

    fun processIntent(intent: Intent?) = handleConfigIntent(intent)

    fun onBackPressed() = handleBackPress()

    fun onVisibleRangeChanged(start: Int, end: Int) = onWidgetRangeChanged(start, end)

    fun setRequest(request: OfferZoneRequest?) {
        fragmentCallback = request
    }

    /**
     * Fetches the widgets again; without a network the retry state is raised instead, once, so the
     * fragment's retry (which calls this again) does not raise it anew while still offline.
     */
    fun fetchData() {
        val offline = !AppUtils2.isNetworkConnected()
        if (retryLive.value != offline) {
            retryLive.value = offline
        }
        if (!offline) {
            resetAndFetch()
        }
    }

    fun items(): LiveData<List<OyoWidgetConfig>> = activeConfigsLiveData

    fun filteredItems(): LiveData<List<OyoWidgetConfig>> = widgetsLiveData

    fun widgetConfig(): LiveData<OyoWidgetConfig> = widgetLiveData

    fun widgetConfigUpdates(): LiveData<OyoWidgetConfig> = activeWidgetLiveData

    fun loading(): LiveData<Boolean> = loadingLiveData

    fun retry(): LiveData<Boolean> = retryLive
}
