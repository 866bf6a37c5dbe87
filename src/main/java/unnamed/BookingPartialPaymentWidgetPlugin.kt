/*
 * Drives a booking confirmation payment widget, which talks to it only through eventsListener;
 * every config copy sent to the view has that listener attached. Clicks are logged on
 * Dispatchers.IO. CTA clicks start main-dispatcher coroutines that set widgetConfig.state to
 * loading, push a copy to widgetView, call BookingConfirmationRepo, publish the result to a
 * LiveData, then push a final copy with the resulting state. widgetConfig is the shared mutable
 * state, and the view only ever receives copies of it. Nothing is logged until setLogger is
 * called, and no config reaches a view until setWidgetView has supplied one.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.lormevan.consumer.api.model.ServerErrorModel
import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPaymentNavigationData
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPartialPaymentWidgetConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentCtaType
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentWidgetCtaState
import com.lormevan.consumer.bookingconfirmation.model.widgets.OfferData
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// CTA states used below: 1 = loading, 2 = ready, 3 = error
class BookingPartialPaymentWidgetPlugin(
    widgetConfig: BookingPartialPaymentWidgetConfig
) : BaseEventWidget(), CopyWidgetProvider<BookingPartialPaymentWidgetConfig> {

    companion object {
        /**
         * Builds a ready (2) state holding the chosen payment option; its second argument, 4, is
         * the same value getInitialValue returns.
         */
        fun create(itemConfig: PaymentOptionItemConfig): BookingPaymentWidgetCtaState =
            BookingPaymentWidgetCtaState(2, 4, itemConfig)
    }

    /**
     * Mutated in place by the fetch coroutines and updatePayModeInView; outside code can read it
     * but only the plugin reassigns it.
     */
    var widgetConfig: BookingPartialPaymentWidgetConfig = widgetConfig
        private set

    private var bookingLogger: BookingConfirmationLogger? = null
    var widgetView: BookingPageView? = null
    /**
     * Lazy, so the repository and interactor are built only on the first offer or payment fetch.
     */
    private val repository: BookingConfirmationRepo by lazy {
        BookingConfirmationRepo(BookingConfirmationInteractor())
    }

    /**
     * Kept private and mutable here, while callers get the read-only LiveData views declared
     * below.
     */
    private val paymentNavigationData =
        UpdatableLiveData<Resource2<BcpPaymentNavigationData>>()

    private val offerData =
        UpdatableLiveData<Resource2<OfferData>>()

    val paymentNavigationLiveData: LiveData<Resource2<BcpPaymentNavigationData>>
        get() = paymentNavigationData

    val offerLiveData: LiveData<Resource2<OfferData>>
        get() = offerData

    val eventsListener: WidgetEventsListener = object : WidgetEventsListener {

        override fun setWidgetView(view: BookingPageView?) {
            widgetView = view
        }

        override fun getPaymentNavigationLiveData(): LiveData<Resource2<BcpPaymentNavigationData>> {
            return paymentNavigationLiveData
        }

        override fun getOfferLiveData(): LiveData<Resource2<OfferData>> {
            return offerLiveData
        }

        override fun onWidgetViewed(position: Int?, category: String?, action: String?) {

            // Runs on IO off the caller's thread; when no logger has been set, the safe call skips
            // logging.
            CoroutineScope(Dispatchers.IO).launch {
                bookingLogger?.logPaymentViewed(widgetConfig.getId(), position, category, action)
            }
        }

        override fun onWidgetCtaClicked(
            clickType: String,
            cta: CTA?,
            category: String?,
            position: Int?,
            action: String?,
            value: String?,
            label: String?
        ) {
            logWidgetCtaClick(clickType, category, position, action, label)
            // Every click type is logged first, but only "View More Offers" goes on to load
            // offers.
            if (clickType == "View More Offers") {
                onOfferViewClick(cta)
            }
        }

        override fun onCtaClicked(
            cta: CTA?,
            @BookingPaymentCtaType ctaType: Int
        ) {
            // A null cta is ignored, so no LiveData update or state change follows.
            if (cta != null) {
                fetchPaymentNavigationData(cta, ctaType)
            }
        }


    }

    override fun getInitialValue() = 4

    /**
     * The view gets a separate copy, and each copy carries a new EventsPlugin wrapping the same
     * listener, so view callbacks keep reaching this plugin.
     */
    override fun createViewConfigCopy(config: BookingPartialPaymentWidgetConfig): BookingPartialPaymentWidgetConfig {
        val viewConfigCopy = ConfigCopier.copy(config, BookingPartialPaymentWidgetConfig::class.java)
        viewConfigCopy.setPlugin(EventsPlugin(eventsListener))
        return viewConfigCopy
    }

    public fun setLogger(logger: BookingConfirmationLogger) {
        bookingLogger = logger
    }

    private fun logWidgetCtaClick(
        clickType: String,
        category: String?,
        position: Int?,
        action: String?,
        label: String?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            bookingLogger?.logClickEvent(clickType, category, position, action, label)
        }
    }

    private fun onOfferViewClick(cta: CTA?) {
        // Without a request url nothing happens: no loading state and no offerData update.
        cta?.ctaData?.request?.url?.let { offerUrl ->
            CoroutineScope(Dispatchers.Main).launch {
                offerData.update(
                    Resource2<OfferData>(
                        ResourceStatus.LOADING, null
                    )
                )
                // Offers always use a fixed second argument of 2, whereas payment navigation
                // passes the clicked ctaType.
                widgetConfig.state =
                    BookingPaymentWidgetCtaState(1, 2)

                val loadingConfig = createViewConfigCopy(widgetConfig)
                widgetView?.setWidgetConfig(loadingConfig)
                val result = repository.fetchOffersData(offerUrl)
                // Maps the result status onto the CTA state, e.g. an ERROR result gives
                // BookingPaymentWidgetCtaState(3, 2); any other status leaves the loading state
                // set above.
                when (result.status) {
                    ResourceStatus.ERROR -> { widgetConfig.state =
                        BookingPaymentWidgetCtaState(3, 2)
                     }
                    ResourceStatus.LOADING -> { widgetConfig.state =
                        BookingPaymentWidgetCtaState(1, 2)
                     }
                    ResourceStatus.SUCCESS -> { widgetConfig.state =
                        BookingPaymentWidgetCtaState(2, 2)
                     }
                    else -> {}
                }
                // The raw result is published whatever its status, after the state is chosen but
                // before the view is refreshed.
                offerData.update(result)
                val updatedConfig = createViewConfigCopy(widgetConfig)
                widgetView?.setWidgetConfig(updatedConfig)
            }
        }
    }

    /**
     * The payment mode is written into the stored config only when data and paymentModeData are
     * non-null, while the ready state is set on the copy alone, so widgetConfig.state is
     * unchanged. The view call is switched to the main dispatcher because callers may run
     * elsewhere.
     */
    suspend fun updatePayModeInView(config: PaymentOptionItemConfig) {
        widgetConfig.data?.paymentModeData?.paymentMode = config
        val c = createViewConfigCopy(widgetConfig)
        c.state = create(config)
        withContext(Dispatchers.Main) {
            widgetView?.setWidgetConfig(c)
        }
    }

    /**
     * Returns a url only for CTAs of type "api" with a non-empty request url, and null in every
     * other case.
     */
    private fun getApiUrlFromCta(cta: CTA): String? {
        return if ("api" == cta.type) {
            cta.ctaData?.request?.url?.takeIf { it.isNotEmpty() }
        } else null
    }

    private fun fetchPaymentNavigationData(cta: CTA, @BookingPaymentCtaType ctaType: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            val apiUrl = getApiUrlFromCta(cta)
            // A missing url publishes an error with an empty ServerErrorModel and leaves both the
            // widget state and the view untouched.
            if (apiUrl == null) {
                paymentNavigationData.update(
                    Resource2.error(ServerErrorModel())
                )
                return@launch
            }
            widgetConfig.state =
                BookingPaymentWidgetCtaState(1, ctaType)

            val loadingConfig = createViewConfigCopy(widgetConfig)
            widgetView?.setWidgetConfig(loadingConfig)
            val result = repository.getPaymentNavigationData(apiUrl, 0.0)
            // Observers see the processed result before the view receives the final state.
            paymentNavigationData.update(processPaymentNavigation(result))
            // The state ends as loaded (2) or, for an error response, failed (3), so the CTA is not
            // left stuck in loading.
            widgetConfig.state =
                BookingPaymentWidgetCtaState(if (result.status == ResourceStatus.SUCCESS) 2 else 3, ctaType)

            val updatedConfig = createViewConfigCopy(widgetConfig)
            widgetView?.setWidgetConfig(updatedConfig)
        }
    }

    /**
     * Only a SUCCESS with non-null bookingData is changed. Its data object is updated in place
     * with isPendingPaymentCase from BookingUtils.needsGatewayRedirect and returned rewrapped by
     * Resource2.success on both paths. Any other resource is returned as is.
     */
    private fun processPaymentNavigation(
        vo: Resource2<BcpPaymentNavigationData>
    ): Resource2<BcpPaymentNavigationData> {
        if (vo.status == ResourceStatus.SUCCESS &&
            vo.data?.bookingData != null
        ) {
            vo.data?.apply {
                showOtherPaymentMethods = showOtherPaymentMethods
                isPendingPaymentCase = BookingUtils.needsGatewayRedirect(bookingData)
                if (isPendingPaymentCase) {
                    return Resource2.success(this)
                }
            }
            vo.data?.let { return Resource2.success(it) } ?: return vo

        } else {
            return vo
        }
    }

    /**
     * Contract used by the view through EventsPlugin. On onWidgetCtaClicked, cta, value and label
     * default to null, so callers can pass only the click details.
     */
    interface WidgetEventsListener {
        fun setWidgetView(view: BookingPageView?)
        fun getPaymentNavigationLiveData(): LiveData<Resource2<BcpPaymentNavigationData>>
        fun getOfferLiveData(): LiveData<Resource2<OfferData>>
        fun onWidgetViewed(position: Int?, category: String?, action: String?)
        fun onWidgetCtaClicked(
            clickType: String,
            cta: CTA? = null,
            category: String?,
            position: Int?,
            action: String?,
            value: String? = null,
            label: String? = null
        )
        fun onCtaClicked(cta: CTA?, @BookingPaymentCtaType ctaType: Int)
    }
}
