/*
 * Runs an offer-zone screen built from widgets configured on the server. It fetches the widget
 * list and publishes it, along with a header, through LiveData. It also tells scrollable widget
 * plugins when they enter or leave the visible range and the preloading range. resetAndFetch must
 * run first, because it creates the WidgetConfigHelper that every filter and range method uses.
 * After a fetch, allWidgets, allWidgetsLive's value and activeWidgets all refer to one list, while
 * activeConfigsLiveData carries a filtered, resolved copy. Plugin events come back through
 * widgetVisibilityListener, which removes loaded widgets, republishes lists and logs the first two
 * visible loads to analytics.
 */
package unnamed

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lormevan.consumer.api.model.ServerErrorModel
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.home.v2.model.configs.HomeHeaderWidgetConfig
import com.lormevan.consumer.offerzone.model.common.OzDataConfigIntent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class OzpFragmentViewModel(application: Application) : AndroidViewModel(application) {

    private val widgetRepository = OzpWidgetsUseCase(OfferZoneRepo(WidgetApiSource()))
    /**
     * Number of list indices past the last visible widget that are still marked loadable;
     * onWidgetRangeChanged caps the sum at the last index.
     */
    private val batchSize = 4

    /**
     * After a successful fetch this holds the same list instance as allWidgets and activeWidgets,
     * so removals made in onWidgetLoaded shrink all three.
     */
    private val allWidgetsLive = MutableLiveData<List<OyoWidgetConfig>>()
    /**
     * Carries the output of filterLoadableWidgets, not the raw fetched list.
     */
    private val activeWidgetsLive = MutableLiveData<List<OyoWidgetConfig>>()
    private val headerLive = MutableLiveData<HomeHeaderWidgetConfig>()
    /**
     * Set only by onWidgetError, through postValue, with a freshly filtered list.
     */
    private val widgetsLive = MutableLiveData<List<OyoWidgetConfig>>()
    private val widgetLive = MutableLiveData<OyoWidgetConfig>()
    private val activeWidgetLive = MutableLiveData<OyoWidgetConfig>()
    private val loadingLive = MutableLiveData<Boolean>()
    private val configIntentLive = MutableLiveData<Resource2<OzDataConfigIntent>>()
    /**
     * Only ever set to true; handleBackPress does not reset it.
     */
    private val backPressLive = MutableLiveData<Boolean>()

    private var allWidgets: List<OyoWidgetConfig>? = null
    /**
     * Holds the unfiltered list, so the index-based range methods skip non-interactive entries
     * themselves.
     */
    private var activeWidgets: List<OyoWidgetConfig>? = null

    /**
     * Created by resetAndFetch; any filtering or index-mapping method throws if it reads this
     * before that call.
     */
    private lateinit var widgetUtil: WidgetConfigHelper
    var fragmentCallback: OfferZoneRequest? = null

    fun resetAndFetch(){
        widgetUtil = WidgetConfigHelper()
        fetchAllRemoteWidgetsData()
    }

    fun fetchAllRemoteWidgetsData(){
        // viewModelScope runs on the main dispatcher, so the setValue calls below happen on the
        // main thread; only the callback moves to the default dispatcher.
        viewModelScope.launch {
            loadingLive.value = true
            widgetRepository.fetchWidgets(isNetworkAvailable())
            // Loading is cleared after this even when the repository returned no configs.
            handleAllWidgetsResponse()
            loadingLive.value = false

            withContext(CoroutineDispatchers.getDefaultDispatcher()) {
                fragmentCallback?.onDataLoaded()
            }
        }
    }

    val widgetsLiveData : LiveData<List<OyoWidgetConfig>>
    get() = widgetsLive

    val activeConfigsLiveData : LiveData<List<OyoWidgetConfig>>
     get() = activeWidgetsLive

    val widgetLiveData : LiveData<OyoWidgetConfig>
     get() = widgetLive

    val activeWidgetLiveData : LiveData<OyoWidgetConfig>
     get() = activeWidgetLive

    val configIntentLiveData : LiveData<Resource2<OzDataConfigIntent>>
     get() = configIntentLive

    val loadingLiveData : LiveData<Boolean>
    get() = loadingLive

    val backPressLiveData : LiveData<Boolean>
     get() = backPressLive

    private suspend fun handleAllWidgetsResponse() {

        allWidgets = widgetRepository.getOfferWidgetsConfig()

        // A null result leaves the previous lists, header and state arrays untouched.
        if (allWidgets == null) return

        allWidgetsLive.value = allWidgets!!
        activeWidgets = allWidgetsLive.value

        activeWidgetsLive.value = filterLoadableWidgets(allWidgets)
        // Must follow the assignment of activeWidgets, because both state arrays take their size
        // from its current length.
        resetWidgetStates()

        headerLive.value = widgetRepository.getWidgetConfig()
    }

    fun handleConfigIntent(intent: Intent?){
        // Element 0 of the result is a success flag and element 1 holds the arguments.
        val pair = widgetRepository.buildOzDataArgs(intent)
        val bool = pair[0]
        val args = pair[1]

        // A null flag emits nothing; false emits an error with an empty ServerErrorModel and
        // ignores the arguments.
        if(bool != null) {
            if ((bool as Boolean)) {
                configIntentLive.value = Resource2.success(args as OzDataConfigIntent)
            } else {
                configIntentLive.value = Resource2.error(ServerErrorModel())
            }
        }
    }

    fun handleBackPress() {
        backPressLive.value = true
        viewModelScope.launch(CoroutineDispatchers.getDefaultDispatcher()){
            fragmentCallback?.onBackPressed()
        }
    }

    /**
     * Returns whatever PermissionRequester.hasPermissions reports for the application context;
     * fetchAllRemoteWidgetsData passes it to fetchWidgets.
     */
    fun isNetworkAvailable(): Boolean {
        val applicationContext = AppContextProvider.INSTANCE.application.applicationContext
        return PermissionRequester.INSTANCE.hasPermissions(applicationContext)
    }

    /**
     * Keeps, in order, the resolved form of each config that allows interaction and resolves to
     * non-null; a null list gives an empty list. Example: [A interactive, B not, C interactive but
     * resolving to null] yields [resolve(A)].
     */
    private fun filterLoadableWidgets(configs: List<OyoWidgetConfig>?): List<OyoWidgetConfig>{
        val resolvedConfigList: MutableList<OyoWidgetConfig> = ArrayList()
        if (configs != null) {
            for (config in configs) {
                if (!widgetUtil.allowsInteraction(config)) continue

                val widgetConfig = widgetUtil.resolve(config) ?: continue
                resolvedConfigList.add(widgetConfig)
            }
        }
        return resolvedConfigList
    }

    /**
     * Handed to plugins with every visibility and active-state notification.
     */
    private val widgetVisibilityListener = object : WidgetConfigCallback{
        override fun onWidgetUpdate(config: OyoWidgetConfig?) {
            BackgroundExecutor.getInstance().post { activeWidgetLive.value = config }
        }

        override fun onWidgetLoaded(widgetConfig: OyoWidgetConfig) {
            BackgroundExecutor.getInstance().post {
                widgetLive.value = widgetConfig

                synchronized(this@OzpFragmentViewModel) {
                    // Removes the entry in place on the shared list, so allWidgets and
                    // activeWidgets lose it too; the cast requires the fetched list to be mutable.
                    val list = allWidgetsLive.value as MutableList<OyoWidgetConfig>?
                    list?.remove(widgetConfig)
                    destroyWidget(widgetConfig)
                    activeWidgets = allWidgetsLive.value
                }
            }

        }

        override fun onWidgetRefresh(widgetConfig: OyoWidgetConfig) {
            recordWidgetLoad(widgetConfig)
        }

        override fun onWidgetError(config: OyoWidgetConfig?) {

            var activeConfigs : List<OyoWidgetConfig>? = null

            synchronized(this@OzpFragmentViewModel) {
                // Re-filters under the lock because onWidgetLoaded removes entries from this same
                // list.
                activeConfigs = filterLoadableWidgets(allWidgets)
            }

            // postValue accepts calls from any thread, unlike the setValue calls elsewhere.
            widgetsLive.postValue(activeConfigs)

        }
    }

    /**
     * Returns the first index whose config matches both id and type, or -1 for a null or empty
     * list or when nothing matches.
     */
    private fun indexOfWidget(configs: List<OyoWidgetConfig?>?, config: OyoWidgetConfig): Int {
        if (AppUtils2.isNullOrEmptyCollection(configs)) return -1
        val size = BooleanUtils.intOrZero(configs?.size)
        for (i in 0 until size) {
            val curConfig = configs?.get(i)
            if (curConfig != null && curConfig.id == config.id && curConfig.type == config.type) return i
        }
        return -1
    }

    /**
     * Given to plugins through setIndexProvider; it maps a widget id to its position among
     * interactive widgets.
     */
    private val widgetLoadCallback : IntMapper = object : IntMapper{
        override fun map(i: Int): Int {
            return getActiveWidgetPosition(i)
        }
    }

    /**
     * Grows by one bracketed entry per tracked load and is never cleared.
     */
    private var widgetLoadLog: String? = ""

    private fun recordWidgetLoad(widgetConfig: OyoWidgetConfig) {

        var widgetLog: String? = null
        val activeWidgetIndex: Int
        synchronized(this) {
            // Converts the list index into an ordinal among interactive widgets, counted over
            // allWidgets, which is the same list.
            activeWidgetIndex = getVisibleWidgetIndex(indexOfWidget(
                activeWidgets,
                widgetConfig
            ))

            // Only the first two visible widgets are tracked
            if (activeWidgetIndex !in 0..1) return
            // Example: a config of type T and id 7 at visible index 0 appends [T_7_0].
            widgetLoadLog += "["+widgetConfig.type+"_"+widgetConfig.id+"_"+activeWidgetIndex+"]"
            // Snapshot taken under the lock; only the index-1 branch below uses it.
            widgetLog = widgetLoadLog
        }
        val op = this
        BackgroundExecutor.getInstance().runOnMainThread {
            when (activeWidgetIndex) {
                0 -> {
                    // This reads the field when the main-thread task runs, so it can include
                    // entries appended after this load.
                    Analytics.getInstance().trackEvent("offer_zone_page_load", "reason", op.widgetLoadLog)
                    Analytics.getInstance().trackStage("offer_zone_page_load", "stage_widget_load_one")
                }
                1 -> {
                    Analytics.getInstance().trackEvent("offer_zone_page_load", "reason", widgetLog)
                    Analytics.getInstance().trackStage("offer_zone_page_load", "stage_widget_load_two")
                }
            }
        }
    }

    // Counts the interactive widgets up to and including adapterIndex, returning that count minus one
    private fun getVisibleWidgetIndex(adapterIndex: Int): Int {
        val configs = allWidgets
        val configCount = BooleanUtils.intOrZero(configs?.size)
        if (configs == null
            || adapterIndex < 0
            || adapterIndex >= configCount
            || AppUtils2.isNullOrEmptyCollection(configs)
            || adapterIndex < 0
        ) return -1

        // i starts at -1 so the first interactive widget counts as 0. Example: flags [yes, no,
        // yes] with adapterIndex 2 give 1, and adapterIndex 1 gives 0, the ordinal of the
        // preceding interactive widget.
        var i = -1
        var index = 0
        while (true) {
            val config = allWidgets?.get(index)
            if (config != null && widgetUtil.allowsInteraction(config)) i++
            if (index == adapterIndex) break
            index++
        }

        return i
    }

    /**
     * Per-index state: 0 never notified, 2 visible, 1 not visible.
     */
    private lateinit var widgetVisibilities: IntArray
    /**
     * Per-index state with the opposite coding: 0 never notified, 1 loadable, 2 not loadable.
     */
    private lateinit var widgetLoadablityStates: IntArray

    /**
     * Zeroed arrays make the next range update notify every eligible widget, since neither skip
     * condition matches state 0.
     */
    fun resetWidgetStates() {
        widgetVisibilities =
            IntArray(BooleanUtils.intOrZero(activeWidgets?.size))
        widgetLoadablityStates =
            IntArray(BooleanUtils.intOrZero(activeWidgets?.size))
    }

    /**
     * start and end are ordinals among interactive widgets; both are mapped to list indices under
     * the lock before the two range updates run.
     */
    fun onWidgetRangeChanged(start: Int, end: Int) {
        if (start < 0 || end < 0) return
        synchronized(this@OzpFragmentViewModel) {
            if (AppUtils2.isNullOrEmptyCollection(activeWidgets)) return
            val activeWidgetCount = BooleanUtils.intOrZero(activeWidgets?.size)
            val firstIndex =
                findActiveIndex(start)
            val lastIndex = findActiveIndex(end)
            updateVisibleWidgets(firstIndex, lastIndex)
            // The loadable range reaches batchSize past the last visible index, capped at the last
            // index. Example: with 10 widgets, lastIndex 3 gives 7 and lastIndex 6 gives 9.
            updateLoadableWidgets(
                firstIndex,
                if (lastIndex + batchSize >= activeWidgetCount - 1) activeWidgetCount - 1 else lastIndex + batchSize
            )
        }
    }

    /**
     * Returns the list index of interactive widget number adapterIndex+1. Example: flags [yes, no,
     * yes] with adapterIndex 1 give 2. With fewer interactive widgets it returns the last index; a
     * null list gives -1.
     */
    fun findActiveIndex(adapterIndex: Int): Int {
        if (adapterIndex < 0) return -1
        val visibleCount = adapterIndex + 1
        var index = -1
        var visible = 0
        activeWidgets?.let {
            for (config in it){
                index++
                if (widgetUtil.allowsInteraction(config)) {
                    visible++
                    if (visible == visibleCount)
                        break
                }
            }
        }
        return index
    }

    /**
     * Notifies the scrollable widget plugins whether they are inside the visible range.
     *
     * @param firstVisible The visible range start position
     * @param lastVisible The visible range end position
     */
    fun updateVisibleWidgets(firstVisible: Int, lastVisible: Int) {
        if (firstVisible < 0 || lastVisible < 0) return
        var curConfig: OyoWidgetConfig?
        val size = BooleanUtils.intOrZero(activeWidgets?.size)
        for (i in 0 until size) {
            curConfig = activeWidgets?.get(i)
            if (curConfig == null || !widgetUtil.allowsInteraction(curConfig)) continue
            if (!widgetUtil.isScrollable(curConfig)) continue
            val widget = curConfig.widgetPlugin as ConfigHost
            val visible = firstVisible <= i && i <= lastVisible
            //* for configs that were previously visible, to avoid duplicate scope setting
            if (visible && widgetVisibilities[i] == 2) continue
            if (!visible && widgetVisibilities[i] == 1) continue
            // The index provider is set again before each notification, so a plugin that hears of
            // a change always holds widgetLoadCallback.
            widget.setIndexProvider(widgetLoadCallback)
            widget.onVisibilityChanged(visible, widgetVisibilityListener)
            widgetVisibilities[i] = if (visible) 2 else 1
        }
    }

    /**
     * Notifies the scrollable widget plugins whether they are inside the loadable range,
     * which may reach beyond the visible range.
     *
     * @param firstLoadable The loadable range start position
     * @param lastLoadable The loadable range end position
     */
    fun updateLoadableWidgets(firstLoadable: Int, lastLoadable: Int) {
        if (firstLoadable < 0 || lastLoadable < 0) return
        var curConfig: OyoWidgetConfig?
        val size = BooleanUtils.intOrZero(activeWidgets?.size)
        for (i in 0 until size) {
            curConfig = activeWidgets?.get(i)
            // Unlike updateVisibleWidgets, this does not check interaction, so every scrollable
            // config gets loadable notifications.
            if (curConfig == null || !widgetUtil.isScrollable(curConfig)) continue
            val widget = curConfig.widgetPlugin as ConfigHost
            val loadable = firstLoadable <= i && i <= lastLoadable
            //* for configs that were previously loadable, to avoid duplicate scope setting
            if (loadable && widgetLoadablityStates[i] == 1) continue
            if (!loadable && widgetLoadablityStates[i] == 2) continue
            widget.setIndexProvider(widgetLoadCallback)
            widget.onActiveStateChanged(loadable, widgetVisibilityListener)
            widgetLoadablityStates[i] = if (loadable) 1 else 2
        }
    }

    /**
     * Matches i against config id only, not type, and returns the ordinal among interactive
     * widgets up to that config. It returns -1 for no match or an empty list. A non-interactive
     * match returns the preceding ordinal.
     */
    fun getActiveWidgetPosition(i: Int) : Int {

        var widgetPosition = -1

        synchronized(this@OzpFragmentViewModel) {
            if (AppUtils2.isNullOrEmptyCollection(activeWidgets)) return widgetPosition

            val size = BooleanUtils.intOrZero(activeWidgets?.size)
            for (index in 0 until size) {
                val config = activeWidgets?.get(index)
                val isActive = config != null && widgetUtil.allowsInteraction(config)
                if (isActive) widgetPosition++
                if (config?.id == i) return widgetPosition
            }
        }
        return -1

    }

    private fun destroyWidget(widgetConfig: OyoWidgetConfig) {

        // Only scrollable configs have their plugin cast to ConfigHost and destroyed.
        if (!widgetUtil.isScrollable(widgetConfig)) return
        (widgetConfig.widgetPlugin as ConfigHost).onDestroy()

    }

}
