/*
 * Handles the user actions of a booking-info widget: the actionCallbacks object receives taps from
 * the UI and turns them into analytics events or server updates. Every update works on the shared,
 * mutable widgetConfig: it sets ctaBtnState, then pushes a copy made by copyConfig to
 * widgetListener, which the UI supplies through onWidgetListener. Each copy gets a new
 * BookingInfoPlugin around the same actionCallbacks, so events from the rendered copy come back to
 * this instance. Logging needs attachLogger to be called first; until then events are built and
 * dropped.
 */
package unnamed

import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingInfoConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingInfoWidgetCtaStateProvider
import com.lormevan.consumer.bookingconfirmation.model.widgets.GstnData
import com.lormevan.consumer.bookingconfirmation.model.widgets.GstnRequestData
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo
import com.lormevan.consumer.bookingconfirmation.model.widgets.UserGstnRequestData
import com.lormevan.consumer.hotel_v2.model.common.CTA
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BookingInfoWidgetPlugin(var widgetConfig: BookingInfoConfig) :
    BaseEventWidget(), CopyWidgetProvider<BookingInfoConfig> {
    private var logger: BookingConfirmationLogger? = null
    /**
     * The repository is only built on the first WhatsApp or GST request.
     */
    private val apiClientLazy = lazy { BookingConfirmationRepo(BookingConfirmationInteractor()) }
    private val apiClient: BookingConfirmationRepo
        get() = apiClientLazy.value

    /**
     * Each method only forwards to a private handler, except onWidgetListener, which stores the
     * view that later receives updated configs.
     */
    private val actionCallbacks = object : WidgetActionListener {
        override fun onFooterCtaClick(position: Int) {
            handleFooterCtaClick(position)
        }

        override fun onBookingIdCopied() {
            logBookingIdCopied()
        }

        override fun onWhatsAppOptIn(cta: CTA) {
            registerWhatsAppOptionStatus(cta)
        }

        override fun onWhatsAppOptinSuccess() {
            logWhatsAppOptinSuccess()
        }

        override fun onGstSheetOpen() {
            logGstSheetOpen()
        }

        override fun onGstnDataSubmitted(data: GstnData?) {
            submitGstDataToServer(data)
        }

        override fun onWidgetListener(listener: BookingPageView?) {
            widgetListener = listener
        }

    }

    /**
     * Null until the UI registers it. Every push to it uses a safe call, so state changes made
     * before then are kept in widgetConfig but not shown.
     */
    var widgetListener: BookingPageView? = null

    private fun logBookingIdCopied() {
        // Each log call starts its own coroutine scope, so these events are not tied to any
        // lifecycle and this class never cancels them.
        CoroutineScope(CoroutineDispatchers.getDefaultDispatcher()).launch {
            trackEvent("Booking Id Copy")
        }
    }

    private fun logGstSheetOpen() {
        CoroutineScope(CoroutineDispatchers.getDefaultDispatcher()).launch {
            trackEvent("Gst Input")
        }
    }

    private fun logWhatsAppOptinSuccess() {
        CoroutineScope(CoroutineDispatchers.getDefaultDispatcher()).launch {
            trackEvent("Whatsapp Opt In")
        }
    }

    /**
     * Does nothing when no logger is attached.
     */
    private fun logBookingEvent(data: BcpLoggingPayload) {
        logger?.logWidgetClicked(data)
    }

    fun attachLogger(logger: BookingConfirmationLogger) {
        this.logger = logger
    }

    private fun registerWhatsAppOptionStatus(cta: CTA) {
        // Requires a non-empty url and a non-null inner body, which the non-null assertions below
        // rely on.
        if (!isValidCta(cta)) return

        CoroutineScope(CoroutineDispatchers.getDefaultScope()).launch {
            val url = cta.ctaData?.request?.url!!
            val body = cta.ctaData?.request?.body!!
            // button states: 1 = loading, 2 = success, 3 = error; 1001 identifies the WhatsApp opt-in CTA
            widgetConfig.ctaBtnState = BookingInfoWidgetCtaStateProvider(1, 1001)
            val loadingConfig = copyConfig(widgetConfig)
            widgetListener?.setWidgetConfig(loadingConfig)

            // The body is serialized to JSON before it is sent, and the response status picks the
            // final button state.
            val response = apiClient.updateUserBookingData(url, ConfigCopier.toJsonString(body))
            when (response.status) {
                Resource2.Status2.SUCCESS -> {
                    // Sends true when the cached consent is not true, including when the cached
                    // response or the consent is missing. Sends false when consent is already
                    // true.
                    UrlUtils.broadcastWhatsAppOptin(
                        !BooleanUtils.isTrue(
                            CacheManager.getInstance().lazyInitResponse?.getWhatsAppConsent()?.hasConsent()
                        )
                    )
                    widgetConfig.ctaBtnState = BookingInfoWidgetCtaStateProvider(2, 1001)
                }

                Resource2.Status2.LOADING -> {
                    widgetConfig.ctaBtnState = BookingInfoWidgetCtaStateProvider(1, 1001)
                }

                Resource2.Status2.ERROR -> {
                    widgetConfig.ctaBtnState = BookingInfoWidgetCtaStateProvider(3, 1001)
                }
            }

            // parse the button state and update the button
            val updatedConfig = copyConfig(widgetConfig)
            // Unlike the GST path, a single push here covers all three outcomes.
            widgetListener?.setWidgetConfig(updatedConfig)
        }

    }

    private fun submitGstDataToServer(gstnData: GstnData?) {
        // Returns without any state change or request when the CTA data, its request or its url is
        // missing. The user GST info itself is not checked.
        if (gstnData?.cta?.ctaData == null || gstnData.cta?.ctaData?.request == null || gstnData.cta?.ctaData?.request?.url == null) {
            return
        }
        val url = gstnData.cta?.ctaData?.request?.url!!

        CoroutineScope(CoroutineDispatchers.getDefaultScope()).launch {
            val body = GstnRequestData(UserGstnRequestData(gstnData.userGstInfo))
            // parse the button state and update the button
            // button states: 1 = loading, 2 = success, 3 = error; 1002 identifies the GST submit CTA
            widgetConfig.ctaBtnState = BookingInfoWidgetCtaStateProvider(1, 1002)
            val loadingConfig = copyConfig(widgetConfig)
            widgetListener?.setWidgetConfig(loadingConfig)

            val response = apiClient.updateUserBookingData(url, ConfigCopier.toJsonString(body))
            when (response.status) {
                Resource2.Status2.SUCCESS -> {
                    // parse the button state and update the button
                    widgetConfig.ctaBtnState = BookingInfoWidgetCtaStateProvider(2, 1002)
                    val updatedConfig = copyConfig(widgetConfig)
                    widgetListener?.setWidgetConfig(updatedConfig)

                    // Only a successful GST submit asks the page to refresh.
                    widgetListener?.refreshBookingPage(true)
                }

                Resource2.Status2.LOADING -> {
                    // parse the button state and update the button
                    widgetConfig.ctaBtnState = BookingInfoWidgetCtaStateProvider(
                        1,
                        1002
                    )

                    val updatedConfig = copyConfig(widgetConfig)
                    widgetListener?.setWidgetConfig(updatedConfig)
                }

                Resource2.Status2.ERROR -> {
                    // parse the button state and update the button
                    widgetConfig.ctaBtnState = BookingInfoWidgetCtaStateProvider(3, 1002)
                    val updatedConfig = copyConfig(widgetConfig)
                    widgetListener?.setWidgetConfig(updatedConfig)
                }
            }

        }
    }

    override

    /**
     * Copies through ConfigCopier, then attaches a new BookingInfoPlugin around actionCallbacks so
     * the returned config reports its events back here.
     */
    fun copyConfig(from: BookingInfoConfig): BookingInfoConfig {
        return ConfigCopier.copy(from, BookingInfoConfig::class.java).also {
            it.setPlugin(BookingInfoPlugin(actionCallbacks))
        }
    }

    /**
     * Reads title, type and id from a fresh copy of widgetConfig. The screen is the label passed
     * in, such as Gst Input.
     */
    private fun trackEvent(screen: String) {
        val copy = copyConfig(widgetConfig)
        logBookingEvent(
            EventDataBuilder().setEventName(copy.title).setSource(copy.type).setScreen(screen)
                .setEventId(copy.id).build()
        )
    }

    private fun handleFooterCtaClick(ctaPosition: Int) {
        CoroutineScope(CoroutineDispatchers.getDefaultDispatcher()).launch {
            val copy = copyConfig(widgetConfig)
            // Nothing is logged when the footer list is missing or isValidIndex rejects the
            // position. Otherwise the chosen entry's type becomes the event screen, alongside the
            // copy's title, type and id.
            copy.data?.footer?.data?.list?.let {
                if (AppUtils2.isValidIndex(
                        it, ctaPosition
                    )
                ) {
                    val entry: TitleIconCtaInfo = it[ctaPosition]
                    logBookingEvent(
                        EventDataBuilder().setEventName(copy.title).setScreen(entry.type)
                            .setSource(copy.type).setEventId(copy.id).build()
                    )
                }
            }

        }
    }

    /**
     * Both checks use safe calls, so a missing level anywhere in the CTA gives false.
     */
    private fun isValidCta(cta: CTA): Boolean {
        return cta.ctaData?.request?.url?.isNotEmpty() == true && cta.ctaData?.request?.body?.body != null
    }

    override fun getInitialValue(): Int {
        return 4
    }

    interface WidgetActionListener {
        fun onFooterCtaClick(position: Int)
        fun onBookingIdCopied()
        fun onWhatsAppOptIn(cta: CTA)
        fun onWhatsAppOptinSuccess()
        fun onGstSheetOpen()
        fun onGstnDataSubmitted(data: GstnData?)
        fun onWidgetListener(listener: BookingPageView?)
    }

}
