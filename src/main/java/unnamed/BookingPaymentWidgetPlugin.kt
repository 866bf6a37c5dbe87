/*
 * Backs a booking payment widget: the view reports CTA clicks through widgetListener, and the
 * plugin logs them, requests offers or payment navigation data on background coroutines, and
 * publishes the results through two LiveData streams. Each request follows the same order: set
 * widgetConfig.state to loading, push a plugin-bearing copy to the view, await the repository, set
 * the result state and push a fresh copy. widgetConfig is mutable state shared by these
 * coroutines. The view and logger are injected later through registerView/setView and setLogger,
 * and until then the safe calls skip view updates and logging.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.api.model.ServerErrorModel
import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPaymentNavigationData
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentCtaType
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentWidgetConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentWidgetCtaState
import com.lormevan.consumer.bookingconfirmation.model.widgets.OfferData
import com.lormevan.consumer.bookingconfirmation.model.widgets.SavedCardInfo
import com.lormevan.consumer.hotel_v2.model.common.CTA
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BookingPaymentWidgetPlugin(widgetConfig: BookingPaymentWidgetConfig) :
    BaseEventWidget(),
    ConfigurableWidget<BookingPaymentWidgetConfig> {

    /**
     * Null until registerView or setView runs, so state pushes before that are dropped.
     */
    private var view: BookingPageView? = null
    private var logger: BookingConfirmationLogger? = null
    /**
     * Mutated in place by the request coroutines; the view only ever receives copies made by
     * copyWithPlugin.
     */
    var widgetConfig: BookingPaymentWidgetConfig = widgetConfig
        private set
    /**
     * The repository and its interactor are built on the first offers or payment request, not when
     * the plugin is constructed.
     */
    private val repositoryLazy = lazy {
        BookingConfirmationRepo(
            BookingConfirmationInteractor()
        )
    }

    private val repository: BookingConfirmationRepo get() = repositoryLazy.value
    /**
     * Receives either an error for a CTA without a usable URL or the result as adjusted by
     * applyPaymentResult.
     */
    private val _navigationLiveData = UpdatableLiveData<Resource<BcpPaymentNavigationData>>()
    private val _offerLiveData = UpdatableLiveData<OfferData>()
    val navigationLiveData: LiveData<Resource<BcpPaymentNavigationData>>
        get() = _navigationLiveData
    val offerLiveData: LiveData<OfferData>
        get() = _offerLiveData

    /**
     * Runs on its own default-dispatcher coroutine, so the logging does not block the click. The
     * type string is used both as the screen and to choose the event: "Offline Payment CTA
     * Clicked" gets a named event and every other type a generic click.
     */
    private fun logWidgetCtaClick(type: String) {
        CoroutineScope(CoroutineDispatchers.getDefaultDispatcher()).launch {
            val config = copyWithPlugin(widgetConfig)
            val eventData = EventDataBuilder()
                .setEventName(config.data?.status?.title)
                .setScreen(type)
                .setSource(config.type)
                .setEventId(config.id)
                .build()
            when (type) {
                "Offline Payment CTA Clicked" -> logger?.logWidgetEvent(eventData, "Offline Payment CTA clicked")
                else -> logger?.logWidgetClicked(eventData)
            }
        }
    }

    /**
     * Skipped when there is no booking data, for example after a failed request. The prepaid
     * amount goes in as a string in the extra data. Whatever the CTA type, the pay-now-postpaid
     * event is logged afterwards.
     */
    private fun logPaymentClick(data: Booking?, @BookingPaymentCtaType ctaType: Int) {
        if (data == null) return
        val tag = widgetConfig.data?.status?.title
        val eventData = EventDataBuilder()
            .setEventId(widgetConfig.id)
            .setScreen(logger?.categoryName)
            .setSource(widgetConfig.type)
            .setEventName(tag)
            .setExtraData(data.getPrePayAmount().toString())
            .build()
        when (ctaType) {
            3 -> logger?.logWidgetEvent(eventData, "Other Payment CTA Clicked")
            1 -> logger?.logWidgetEvent(eventData, "Payment Open")
            else -> logger?.logWidgetClicked(eventData)
        }
        logger?.logPayNowPostpaidClicked()
    }

    /**
     * Does nothing unless the CTA carries a request URL. In that case neither the state nor the
     * view changes.
     */
    private fun handleApiCta(cta: CTA?) {

        cta?.ctaData?.request?.url?.let { url ->
            CoroutineScope(CoroutineDispatchers.getDefaultScope()).launch {
                // CTA state codes: 1 = loading, 2 = loaded, 3 = error
                widgetConfig.state = BookingPaymentWidgetCtaState(1, 2)
                // A copy is sent so the view holds a snapshot carrying the delegate, while the
                // coroutine keeps mutating widgetConfig.
                val loadingCopy = copyWithPlugin(widgetConfig)
                view?.setWidgetConfig(loadingCopy)
                val resource = repository.fetchOffersData(url)
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        widgetConfig.state = BookingPaymentWidgetCtaState(2, 2)
                        // Offers are published only on SUCCESS; an error only moves the CTA state
                        // to 3.
                        _offerLiveData.update(resource.data)
                    }
                    ResourceStatus.LOADING -> { widgetConfig.state = BookingPaymentWidgetCtaState(1, 2) }
                    ResourceStatus.ERROR -> { widgetConfig.state = BookingPaymentWidgetCtaState(3, 2) }
                    else -> {}
                }
                val copy = copyWithPlugin(widgetConfig)
                view?.setWidgetConfig(copy)
            }
        }
    }

    /**
     * With no API URL, an error is published to navigation observers and widgetConfig.state is
     * left as it was.
     */
    private fun fetchPaymentNavigationData(cta: CTA, totalPayingAmount: Double, cvv: String?, selectedCard: SavedCardInfo?, isAdvanceAmountEnabled: Boolean, @BookingPaymentCtaType ctaType: Int) {
        CoroutineScope(CoroutineDispatchers.getDefaultScope()).launch {
            val ctaApi = extractApiUrl(cta)
            val url = ctaApi
            if (url == null) {
                _navigationLiveData.update(Resource.error(ServerErrorModel()))
                return@launch
            }
            widgetConfig.state =
                BookingPaymentWidgetCtaState(
                    1, ctaType
                )

            val copy = copyWithPlugin(widgetConfig)
            view?.setWidgetConfig(copy)
            // Navigation observers get the result before the CTA state is updated. Only ctaType 3
            // sets showOtherPaymentMethods.
            val result = repository.getPaymentNavigationData(url, totalPayingAmount).toResource()
            val shouldDisplayOtherPaymentMethods = ctaType == 3
            _navigationLiveData.update(
                applyPaymentResult(
                    result,
                    cvv,
                    selectedCard,
                    isAdvanceAmountEnabled,
                    shouldDisplayOtherPaymentMethods
                )
            )
            // Any status other than SUCCESS, LOADING included, ends the CTA in state 3.
            widgetConfig.state =
                BookingPaymentWidgetCtaState(
                    if (result.status == Resource.Status.SUCCESS) 2 else 3, ctaType
                )

            val widgetCopy = copyWithPlugin(widgetConfig)
            view?.setWidgetConfig(widgetCopy)
            val data = result.data
            // Logged after the final state push, using the unadjusted result's booking data.
            logPaymentClick(data?.bookingData, ctaType)
        }
    }

    /**
     * Returns the URL only when the type equals "api" exactly and the URL is not blank by
     * StringUtils4. For example, a type of "API" or a URL of "  " gives null.
     */
    private fun extractApiUrl(cta: CTA): String? {
        val typeApi = "api" == cta.type
        return if (typeApi && cta.ctaData != null && cta.ctaData!!.request != null && !StringUtils4.isBlank(cta.ctaData!!.request!!.url)) {
            cta.ctaData!!.request!!.url
        } else {
            null
        }
    }

    /**
     * The copy gets a fresh delegate wrapping widgetListener, so events from the view route back
     * to this plugin.
     */
    override fun copyWithPlugin(config: BookingPaymentWidgetConfig): BookingPaymentWidgetConfig {
        val config = ConfigCopier.copy(config, BookingPaymentWidgetConfig::class.java)
        config.setPlugin(BookingPaymentWidgetDelegate(widgetListener))
        return config
    }

    /**
     * A non-success status or missing booking data is returned unchanged. Otherwise responseData
     * is mutated in place and rewrapped as success.
     */
    private fun applyPaymentResult(navigationDataResponse: Resource<BcpPaymentNavigationData>, cvv: String?, selectedCard: SavedCardInfo?, isAdvanceAmountEnabled: Boolean, shouldDisplayOtherPaymentMethods: Boolean): Resource<BcpPaymentNavigationData> {
        if (navigationDataResponse.data == null || navigationDataResponse.status != Resource.Status.SUCCESS || navigationDataResponse.data!!.bookingData == null) {
            return navigationDataResponse
        }
        val responseData = navigationDataResponse.data ?: return navigationDataResponse
        responseData.showOtherPaymentMethods = shouldDisplayOtherPaymentMethods
        responseData.isPendingPaymentCase = BookingUtils.needsGatewayRedirect(responseData.bookingData)
        // Cases that need a gateway redirect return before any saved-card or pay-later fields are
        // set.
        if (responseData.isPendingPaymentCase) {
            return Resource.success(responseData)
        }
        // Example: advance amount enabled, a card with no error title, cvv "123", card data and
        // aggregator present gives a saved-card payment. The same card with an error title gets
        // pay-later info instead. An empty cvv leaves both unset.
        if (isAdvanceAmountEnabled && selectedCard != null) {
            val errorTitle: String? = if (selectedCard.errorData != null) selectedCard.errorData!!.title else null
            if (errorTitle == null || errorTitle.length == 0) {
                if (!cvv.isNullOrEmpty() && selectedCard.cardData != null && selectedCard.paymentAggregator != null) {
                    responseData.isSavedCardPayment = true
                    responseData.paymentAggregator = selectedCard.paymentAggregator
                    responseData.paymentCard = selectedCard.cardData
                    responseData.cardCvv = cvv
                }
            } else {
                responseData.payLaterBookingInfo = BookingUtils.getPaylaterInfo(responseData.bookingData)
            }
        }
        return Resource.success(responseData)
    }

    /**
     * The only channel the view uses to attach itself, observe results and report clicks.
     */
    val widgetListener: WidgetListener = object : WidgetListener {
        override fun registerView(view: BookingPageView?) {
            this@BookingPaymentWidgetPlugin.setView(view)
        }

        override fun observeOffers(): LiveData<OfferData> = offerLiveData

        override fun observeNavigation(): LiveData<Resource<BcpPaymentNavigationData>> = navigationLiveData

        override fun onWidgetCtaClicked(type: String, cta: CTA?) {
            logWidgetCtaClick(type)
            // Every type is logged, but only "View More Offers" starts an offers request.
            if (type == "View More Offers") handleApiCta(cta)
        }

        override fun onPaymentCtaClicked(cta: CTA?, totalPayingAmount: Double, cvv: String?, selectedCard: SavedCardInfo?, isAdvanceAmountEnabled: Boolean, @BookingPaymentCtaType ctaType: Int) {
            // A null CTA is ignored completely, with no request and no logging.
            cta?.let { fetchPaymentNavigationData(cta, totalPayingAmount, cvv, selectedCard, isAdvanceAmountEnabled, ctaType) }
        }
    }

    fun getView(): BookingPageView? {
        return view
    }

    fun setView(view: BookingPageView?) {
        this.view = view
    }

    fun setLogger(logger: BookingConfirmationLogger) {
        this.logger = logger
    }

    interface WidgetListener {
        fun registerView(view: BookingPageView?)
        fun observeOffers(): LiveData<OfferData>
        fun observeNavigation(): LiveData<Resource<BcpPaymentNavigationData>>
        fun onWidgetCtaClicked(type: String, cta: CTA? = null)
        fun onPaymentCtaClicked(cta: CTA?, totalPayingAmount: Double, cvv: String?, selectedCard: SavedCardInfo?, isAdvanceAmountEnabled: Boolean, @BookingPaymentCtaType ctaType: Int)
    }

    override fun getInitialValue(): Int {
        return 4
    }
}
