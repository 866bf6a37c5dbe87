/*
 * Drives the widget for modifying a booking's arrival time. The widget side holds copies of the
 * config, made by copyWidgetConfig, and each copy carries a forwarder to the Callbacks object.
 * Through it, clicks and time selections come back to this plugin, and the view is supplied
 * through setView. When a time is picked, the plugin marks the config as loading, pushes a fresh
 * copy to the view and calls the repository. It then clears the loading flag, pushes another copy,
 * and either refreshes the booking page or emits an error message. The repository is only built on
 * first use.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlin.Lazy

import androidx.lifecycle.LiveData
import com.lormevan.consumer.home_checkout.model.widgetconfigs.ArrivalTimeItem
import com.lormevan.consumer.home_checkout.model.widgetconfigs.ModifyArrivalTimeConfig
import com.lormevan.consumer.hotel_v2.model.common.CTA
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ModifyArrivalTimePlugin(widgetConfig: ModifyArrivalTimeConfig) : BaseEventWidget(),
    CopyWidgetProvider<ModifyArrivalTimeConfig> {

    /**
     * Serves as the initializer for the lazy repository, building an HceRepository over a remote
     * data source.
     */
    private object RepositoryFactory : () -> HceWidgetsRepository {
        override fun invoke() = HceRepository(HceRemoteDataSource())
    }

    var config = widgetConfig
        private set

    /**
     * Kotlin's default lazy is synchronized, so the repository is created at most once, on the
     * first arrival-time change.
     */
    private val repositoryLazy: Lazy<HceWidgetsRepository> = lazy(RepositoryFactory)

    private val repository: HceWidgetsRepository
        get() = repositoryLazy.value

    private var logger: PostBookingHomeLogger? = null
    var view: BookingPageView? = null
    private val errorMessage = SingleLiveEvent<String>()

    val errorMessageLiveData: LiveData<String>
        get() = errorMessage

    fun setLogger(logger: PostBookingHomeLogger) {
        this.logger = logger
    }

    override fun getInitialValue(): Int = 4

    /**
     * Attaches a forwarder around this plugin's callbacks to every copy, so events from whichever
     * copy the view holds reach this instance.
     */
    override fun copyWidgetConfig(config: ModifyArrivalTimeConfig): ModifyArrivalTimeConfig {
        return ConfigCopier.copy(config, ModifyArrivalTimeConfig::class.java).apply {
            setPlugin(WidgetEventForwarder(callbacks))
        }
    }

    /**
     * Each log call launches on a new IO-dispatched scope, so the caller returns without waiting
     * for the logger.
     */
    private fun logArrivalTimeSelected(arrivalTimeItem: ArrivalTimeItem) {
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            logger?.logEvent(
                "Arrival Time Widget ",
                "Time Selected",
                arrivalTimeItem.title,
                null
            )
        }
    }

    private fun logWidgetClicked() {
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            // The event name and source both come from the config's type, and the id from its id.
            val widgetConfig = copyWidgetConfig(config)
            val eventData = EventDataBuilder()
                .setEventName(widgetConfig.type)
                .setSource(widgetConfig.type)
                .setEventId(widgetConfig.id)
                .build()
            logger?.logWidgetClicked(eventData)
        }

    }

    /**
     * Runs on the Main dispatcher, so the config and view updates happen on the main thread while
     * the suspend repository call waits. If the view is null, the updates are skipped.
     */
    private fun onModifyTimeSubmitted(cta: CTA, arrivalTimeItem: ArrivalTimeItem) {
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        coroutineScope.launch {
            logArrivalTimeSelected(arrivalTimeItem)
            // The loading flag is set and pushed before the request so the view can show progress.
            // It is cleared after the request whatever the outcome.
            config.isModifyLoading = true
            var newCopy = copyWidgetConfig(config)
            view?.setWidgetConfig(newCopy)
            val bookingId = BookingDeeplinks().getBookingIdFromDeeplink(cta)
            // A missing booking id or item title is sent as an empty string rather than aborting
            // the call.
            val response = repository.modifyArrivalTime(bookingId.orEmpty(), arrivalTimeItem.title.orEmpty())
            config.isModifyLoading = false
            newCopy = copyWidgetConfig(config)
            view?.setWidgetConfig(newCopy)
            // A successful change triggers startVersionFetch and a refresh of the booking page. A
            // failure emits the error's message, which may be null.
            if (response.status == Resource2.Status2.SUCCESS) {
                AppInitFilteredDataSource.startVersionFetch()
                view?.refreshBookingPage(false)
            } else {
                errorMessage.setEvent(response.error?.message)
            }
        }
    }

    private val callbacks = object : Callbacks {
        override fun onWidgetClicked() {
            logWidgetClicked()
        }

        override fun observeErrorMessage(): LiveData<String> = errorMessageLiveData

        override fun onTimeSelected(cta: CTA, arrivalTimeItem: ArrivalTimeItem) {
            onModifyTimeSubmitted(cta, arrivalTimeItem)
        }

        override fun setView(view: BookingPageView?) {
            this@ModifyArrivalTimePlugin.view = view
        }

    }

    /**
     * The contract the widget side uses to report clicks and time choices, to hand over its view
     * and to observe error messages.
     */
    interface Callbacks {
        fun onWidgetClicked()
        fun onTimeSelected(cta: CTA, arrivalTimeItem: ArrivalTimeItem)
        fun setView(view: BookingPageView?)
        fun observeErrorMessage(): LiveData<String>
    }


}
