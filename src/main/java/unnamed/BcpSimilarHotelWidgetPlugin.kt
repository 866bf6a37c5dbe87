/*
 * Loads and reports a recommended-hotel list for a booking-confirmation widget. attach stores the
 * callback and, when the config's data source is "api" and its data is missing or stale, starts a
 * fetch from the config's dataUrl. fetchHotelList records the outcome in dataState, then either
 * hands the config itself to onWidgetLoaded or hands a copy carrying listObserver to
 * onWidgetUpdate. While the requested flag is set, attach starts no new fetch. listObserver turns
 * view and click callbacks from the rendered widget into logger calls posted to the main thread.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlin.Unit

import com.lormevan.consumer.api.model.Hotel
import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.home.v2.model.DataSourceDetails
import com.lormevan.consumer.home.v2.model.configs.HomeHotelResponseV2
import com.lormevan.consumer.home.v2.model.configs.RecommendedHotelWidgetConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BcpSimilarHotelWidgetPlugin(
    val widgetConfig: RecommendedHotelWidgetConfig?
) : BaseEventWidget(), ConfigHost,
    ConfigurableWidget<RecommendedHotelWidgetConfig?>,
    ConfigUpdatable<RecommendedHotelWidgetConfig?> {
    /**
     * Callback set by attach; every delivery goes through ?., so deliveries made before attach are
     * dropped.
     */
    private var listener: WidgetConfigCallback? = null
    /**
     * Set by attach before a fetch and cleared by fetchHotelList on any result; while it is set,
     * attach returns early and isShowing reports true.
     */
    private var requested = false

    /**
     * Assigned only when widgetConfig is non-null, as type followed by id; reading it otherwise
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var tag: String

    private var bookingLogger: BookingConfirmationLogger? = null
    /**
     * Hotels from the last non-empty successful fetch; onMessage and onProgress index into this
     * list, while onSelected reads widgetConfig's cached response.
     */
    private var hotels: List<Hotel>? = null
    private val dataSourceChangeHandler = DataSourceChangeHandler()

    /**
     * Set by the first onSelected and never cleared in this class, so the viewed event is logged
     * at most once per plugin.
     */
    private var loading = false

    /**
     * Default dispatcher for postRunnable: it runs the runnable through BackgroundExecutor's
     * main-thread executor.
     */
    private var dispatcher: (Runnable) -> Unit = { runnable ->
        BackgroundExecutor.getExecutor().runOnMainThread(runnable)
    }

    init {
        widgetConfig?.let { tag = it.type + it.id }
    }

    fun invokeOnDispatcher(invoker: (Runnable) -> Unit, runnable: Runnable) {
        return invoker(runnable)
    }

    fun postRunnable(runnable: Runnable) = invokeOnDispatcher(dispatcher, runnable)

    /* intercept listener callback here */
    private val listObserver = object : ViewCallbacks {
        override fun onSelected(position: Int) {
            if (loading) return
            loading = true
            // The ids are read when onSelected is called, not when the posted log runs.
            val hotelIds = HotelShortlistManager.getHotelIdsJson(
                widgetConfig?.hotelDataResponse?.hotels
            )
            postRunnable {
                // widgetConfig?.id!! throws NullPointerException inside the posted runnable if the
                // config or its id is null.
                bookingLogger?.logWidgetViewedCustom(
                    widgetConfig?.id!!, widgetConfig?.title, widgetConfig?.type,
                    49, hotelIds.toString()
                )
            }
        }

        override fun onPositionChanged(position: Int) {}

        override fun onMessage(index: Int, clickType: String, position: Int) {
            // hotel stays null when hotels is null.
            var hotel: Hotel? = null
            hotels?.also {
                hotel = CollectionUtils.getOrNull(it, index)
            }
            // selectedHotelId is shared with trackClick, which reads it later inside the posted
            // runnable.
            selectedHotelId = BooleanUtils.toInt(hotel?.id)
            val hotelIds = HotelShortlistManager.getHotelIdsJson(hotels)
            trackClick(
                hotelIds, BooleanUtils.toInt(widgetConfig?.id),
                widgetConfig?.title, widgetConfig?.type,
                clickType, hotel, position
            )
        }

        // Logs a click on the main thread; the logged hotel id is selectedHotelId as read when the
        // runnable runs, or "NA" while it is -1.
        fun trackClick(
            hotelIds: String, id: Int, title: String?, type: String?,
            clickType: String, hotel: Hotel?, position: Int
        ) {
            postRunnable {
                bookingLogger?.logWidgetClickedCustom(
                    BooleanUtils.toInt(widgetConfig?.id), widgetConfig?.title, widgetConfig?.type,
                    49,
                    if (selectedHotelId != -1) selectedHotelId.toString() else "NA"
                )
            }
        }

        // Same lookup as onMessage, but the selected id is passed as the click type and
        // clickPosition as the position.
        override fun onProgress(index: Int) {
            var hotel: Hotel? = null
            hotels?.also {
                hotel = CollectionUtils.getOrNull(it, index)
            }
            selectedHotelId = BooleanUtils.toInt(hotel?.id)
            val hotelIds = HotelShortlistManager.getHotelIdsJson(hotels)
            trackClick(
                hotelIds, BooleanUtils.toInt(widgetConfig?.id),
                widgetConfig?.title, widgetConfig?.type,
                selectedHotelId.toString(), hotel, clickPosition
            )
        }

        override fun onComplete() {}
        override fun onError() {}
        override fun onEmpty() {}
        override fun onRangeChanged(start: Int, end: Int) {}
        override fun onRefresh() {}
    }

    /**
     * -1 means no hotel is selected; trackClick logs "NA" for it.
     */
    private var selectedHotelId = -1
    private var clickPosition = -1

    /**
     * Built on first use, by the first fetch or cancel.
     */
    private val repository by lazy {
        BookingConfirmationRepo(BookingConfirmationInteractor())
    }

    /**
     * Each call launches a new coroutine on the main dispatcher and suspends on the repository. It
     * then sets dataState to 3 when a usable hotel list exists, fresh or cached, and to 4 when
     * none does.
     */
    private fun fetchHotelList(parameter: String, tag: String) {
        CoroutineScope(Dispatchers.Main).launch {
            val result = repository.fetchHotelList(parameter, tag)
            if (result.status == ResourceStatus.SUCCESS) {
                // Data that is non-null but of another type throws ClassCastException here.
                val hotelResponse = result.data as HomeHotelResponseV2?
                requested = false
                if (hotelResponse == null
                    || AppUtils2.isNullOrEmptyCollection(hotelResponse.hotels)
                ) {
                    // An empty reply keeps any previously loaded hotels (state 3). The widget is
                    // delivered, with state 4, only when no usable hotel list exists.
                    val noCachedHotels =
                        AppUtils2.isNullOrEmptyCollection(widgetConfig?.hotelDataResponse?.hotels)
                    widgetConfig?.dataState = if (noCachedHotels) 4 else 3
                    if (noCachedHotels) deliverConfig()
                    return@launch
                }
                // A non-empty reply replaces the cached response and stamps the update time. It is
                // delivered as a copy through scheduleRefresh, not through deliverConfig.
                widgetConfig?.hotelDataResponse = hotelResponse
                widgetConfig?.dataState = 3
                widgetConfig?.lastDataUpdateTimeMillis = System.currentTimeMillis()
                hotels = widgetConfig?.hotelDataResponse?.hotels
                scheduleRefresh()
                return@launch
            }
            // On a failed fetch, cached hotels keep state 3 and nothing is delivered. For example,
            // two cached hotels leave state 3 with no callback; without cached hotels, state 4 is
            // set and the config is delivered.
            requested = false
            if (widgetConfig?.hotelDataResponse != null) {
                val responseHotels = widgetConfig?.hotelDataResponse?.hotels
                if (!AppUtils2.isNullOrEmptyCollection(responseHotels)) {
                    widgetConfig?.dataState = 3
                    return@launch
                }
            }
            widgetConfig?.dataState = 4
            BackgroundExecutor.getExecutor().runOnMainThread {
                deliverConfig()
            }
        }
    }

    /**
     * Passes the live config itself, not a copy, to onWidgetLoaded.
     */
    fun deliverConfig() {
        listener?.onWidgetLoaded(widgetConfig)
    }

    /**
     * Copies the config through the given provider, attaches listObserver to the copy and hands it
     * to onWidgetUpdate, so callbacks from the rendered widget reach this plugin.
     */
    fun deliverCopy(copyProvider: ConfigurableWidget<RecommendedHotelWidgetConfig?>) {
        val config = copyProvider.copyConfig(widgetConfig)
        config?.setPlugin(ListenerPlugin(listObserver))
        listener?.onWidgetUpdate(config)
    }

    /**
     * Posts deliverCopy with this plugin as the copy provider, so copyConfig below makes the copy.
     */
    fun scheduleRefresh() = BackgroundExecutor.getExecutor().runOnMainThread {
        deliverCopy(this)
    }

    fun setBookingConfirmationLogger(bookingConfirmationLogger: BookingConfirmationLogger) {
        bookingLogger = bookingConfirmationLogger
    }

    /**
     * Adapter handed to dataSourceChangeHandler. setTitle fetches from a url, setSubtitle only
     * stores the url as dataUrl, hide dismisses the tagged request, and setConfig forwards a
     * config to the callback.
     */
    private val dataListener: WidgetController =
        object : WidgetController {
            override fun setTitle(url: String) {
                this@BcpSimilarHotelWidgetPlugin.fetchHotelList(url, tag)
            }

            override fun setSubtitle(url: String) {
                widgetConfig?.dataUrl = url
            }

            // A fetch in flight counts as showing: the same url is not asked for again meanwhile.
            override fun isShowing(): Boolean {
                return requested
            }

            override fun hide() {
                this@BcpSimilarHotelWidgetPlugin.cancelRequestFromTag(tag)
            }

            // A null config or null staleness counts as not enabled.
            override fun isEnabled(): Boolean = widgetConfig?.isDataStale ?: false
            override fun setConfig(config: OyoWidgetConfig) {
                listener?.onWidgetUpdate(config)
            }
        }

    /**
     * Compares the old and new url/source pairs; nothing happens unless both configs are non-null.
     */
    override fun updateConfig(config: RecommendedHotelWidgetConfig?) {
        if (widgetConfig != null && config != null) {
            val first = DataSourceDetails(widgetConfig.dataUrl, widgetConfig.dataSource)
            val second = DataSourceDetails(config.dataUrl, config.dataSource)
            dataSourceChangeHandler.handleDataSourceChange(dataListener, first, second, config)
        }
    }

    override fun getInitialValue(): Int {
        return 22
    }

    override fun attach(allowAutoRefresh: Boolean, listener: WidgetConfigCallback?) {
        this.listener = listener
        // Returns while a fetch started here has not yet returned.
        if (requested) return
        if (needsRefresh()) {
            // Only the "api" data source is fetched; other sources leave dataState as it is.
            if ("api" == widgetConfig?.dataSource) {
                requested = true
                widgetConfig?.dataState = 2
                // A null dataUrl skips the fetch.
                widgetConfig?.dataUrl?.run {
                    BooleanUtils.nullIfEmpty(this)?.also {
                        this@BcpSimilarHotelWidgetPlugin.fetchHotelList(it, tag)
                    }
                }
            }
        }
    }

    /**
     * Asks the repository to dismiss the request tracked under tag, in a coroutine of its own on
     * the main dispatcher.
     */
    private fun cancelRequestFromTag(tag: String) {
        CoroutineScope(Dispatchers.Main).launch {
            repository.dismissWidget(tag)
        }
    }

    /**
     * True unless the data is loaded (state 3) and not stale. For example, state 3 with
     * isDataStale true gives true, state 3 fresh gives false, and state 4 gives true; a null
     * config also gives true, because null != 3.
     */
    private fun needsRefresh(): Boolean {
        if (widgetConfig?.dataState == 3
            && widgetConfig?.isDataStale == true
        ) {
            return true
        }
        return widgetConfig?.dataState != 3
    }

    /**
     * Copies through ConfigCopier and attaches listObserver, so callbacks from the copy reach this
     * plugin.
     */
    override fun copyConfig(config: RecommendedHotelWidgetConfig?): RecommendedHotelWidgetConfig {
        val configCopy = ConfigCopier.copy(config, RecommendedHotelWidgetConfig::class.java)
        configCopy.setPlugin(ListenerPlugin(listObserver))
        return configCopy
    }

    override fun detach(allowAutoRefresh: Boolean, callback: WidgetConfigCallback?) {}
    override fun onDestroy() {}
    override fun onPause() {}
    override fun onEventReceived(event: IntMapper) {}
}
