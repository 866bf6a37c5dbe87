/*
 * Connects a plain payment widget to its host BookingPageView by pushing copies of its config to
 * it, each carrying a callback delegate that the view uses to register itself, observe results and
 * forward CTA clicks. A "View More Offers" click fetches offers into offerLiveData. A payment CTA
 * fetches navigation data, adjusts it for pending-payment and saved-card cases, and posts it to
 * navigationLiveData. Both flows change the shared widgetConfig.state before and after their fetch
 * and push a fresh copy each time, so the view sees state only through copies. Logging does
 * nothing until setLogger is called.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlin.Lazy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.api.model.ServerErrorModel
import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPaymentNavigationData
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentCtaType
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentPlainConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentWidgetCtaState
import com.lormevan.consumer.bookingconfirmation.model.widgets.OfferData
import com.lormevan.consumer.bookingconfirmation.model.widgets.SavedCardInfo
import com.lormevan.consumer.hotel_v2.model.common.CTA
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PaymentPlainWidgetPlugin(
    val widgetConfig: BookingPaymentPlainConfig,

    ): BaseEventWidget(),
    CopyWidgetProvider<BookingPaymentPlainConfig> {

    /**
     * The default lazy is synchronized, so the repository and its interactor are built once, on
     * the first fetch.
     */
    private val repositoryLazy: Lazy<BookingConfirmationRepo> =
        lazy(PaymentRepositoryFactory)
    /**
     * Set only through pluginListener.setView. While it is null, every setWidgetConfig push is
     * skipped, but fetches still run.
     */
    var view: BookingPageView? = null
    private val navigationData = MutableLiveData<Resource2<BcpPaymentNavigationData>>()
    private val offerData = MutableLiveData<OfferData?>()
    private var logger: BookingConfirmationLogger? = null

    val navigationLiveData: LiveData<Resource2<BcpPaymentNavigationData>>
        get() = navigationData

    val offerLiveData: LiveData<OfferData?>
        get() = offerData


    /**
     * A view reaches this plugin only through this contract, which copyConfig wraps in a
     * PaymentWidgetEventsDelegate on every copy.
     */
    interface PluginCallbacks {
        fun setView(view: BookingPageView?)
        fun getOfferData(): LiveData<OfferData?>
        fun getNavigationData(): LiveData<Resource2<BcpPaymentNavigationData>>
        fun onWidgetCtaClicked(clickType: String, cta: CTA? = null)
        fun fetchPaymentNavigationData(
            cta: CTA?,
            amount: Double,
            cvv: String?,
            info: SavedCardInfo?,
            isSavedCard: Boolean,
            @BookingPaymentCtaType type: Int,
        )
    }

    /**
     * Implements the function type so that it can be passed directly to lazy as the initializer.
     */
    private object PaymentRepositoryFactory : () -> BookingConfirmationRepo {
        override fun invoke(): BookingConfirmationRepo {
            return BookingConfirmationRepo(BookingConfirmationInteractor())
        }
    }

    override fun getInitialValue(): Int = 4

    /**
     * The config is copied, not shared, so the view never holds the mutable widgetConfig. The
     * delegate gives each copy a path back to pluginListener.
     */
    override fun copyConfig(config: BookingPaymentPlainConfig): BookingPaymentPlainConfig {
        val viewConfigCopy = ConfigCopier.copy(config, BookingPaymentPlainConfig::class.java)
        viewConfigCopy.setPlugin(PaymentWidgetEventsDelegate(pluginListener))
        return viewConfigCopy
    }

    fun setLogger(logger: BookingConfirmationLogger) {
        this.logger = logger
    }

    private val pluginListener: PluginCallbacks = object : PluginCallbacks {
        override fun setView(view: BookingPageView?) {
            this@PaymentPlainWidgetPlugin.view = view
        }

        override fun getOfferData(): LiveData<OfferData?> {
            return offerLiveData
        }

        override fun getNavigationData(): LiveData<Resource2<BcpPaymentNavigationData>> {
            return navigationLiveData
        }

        // Every click is logged, but only the exact label "View More Offers" opens the offers URL.
        override fun onWidgetCtaClicked(clickType: String, cta: CTA?) {
            logWidgetCtaClick(clickType)
            if (clickType == "View More Offers") {
                openCtaUrl(cta)
            }
        }

        override fun fetchPaymentNavigationData(
            cta: CTA?,
            amount: Double,
            cvv: String?,
            info: SavedCardInfo?,
            isSavedCard: Boolean,
            @BookingPaymentCtaType type: Int,
        ) {
            // A null CTA is dropped with no log, no state change and no posted resource.
            cta?.let {
                this@PaymentPlainWidgetPlugin.fetchPaymentNavigationData(
                    it,
                    amount,
                    cvv,
                    info,
                    isSavedCard,
                    type
                )
            }
        }
    }

    /**
     * A null booking logs nothing. Otherwise both events are logged in this order, with the prepay
     * amount as extra data.
     */
    fun logBookingPayment(booking: Booking?) {
        booking?.let {
            logger?.logWidgetClicked(
                EventDataBuilder()
                    .setEventId(widgetConfig.id)
                    .setEventName(widgetConfig.data?.status?.title)
                    .setSource(widgetConfig.type)
                    .setExtraData(booking.prePayAmount.toString())
                    .build()
            )
            logger?.logPayNowPostpaidClicked()
        }
    }

    /**
     * Each call starts a new IO coroutine that reads the title, type and id from a fresh copy.
     */
    private fun logWidgetCtaClick(screen: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val copiedConfig = copyConfig(widgetConfig)
            logger?.logWidgetClicked(
                EventDataBuilder()
                    .setEventName(copiedConfig.data?.status?.title)
                    .setSource(copiedConfig.type)
                    .setScreen(screen)
                    .setEventId(copiedConfig.id)
                    .build()
            )
        }
    }

    private fun openCtaUrl(cta: CTA?) {
        // A CTA without a URL does nothing at all, so the widget state is left unchanged.
        cta?.ctaData?.request?.url?.let {
            CoroutineScope(Dispatchers.Main).launch {
                // The loading state is pushed before the fetch so that the view can show progress
                // while the request is running.
                widgetConfig.state = BookingPaymentWidgetCtaState(1, 2)
                view?.setWidgetConfig(copyConfig(widgetConfig))
                val payLaterOffersResource = repositoryLazy.value.fetchOffersData(it)
                // Any other status keeps the loading state set at the start of this coroutine.
                when (payLaterOffersResource.status) {
                    ResourceStatus.SUCCESS -> {
                        widgetConfig.state = BookingPaymentWidgetCtaState(2, 2)
                        // Only success touches offerData. On an error, observers keep the last
                        // offers they received.
                        offerData.postValue(payLaterOffersResource.data)
                    }
                    ResourceStatus.LOADING -> {
                        widgetConfig.state = BookingPaymentWidgetCtaState(1, 2)
                    }
                    ResourceStatus.ERROR -> {
                        widgetConfig.state = BookingPaymentWidgetCtaState(3, 2)
                    }
                    else -> {}
                }
                // A second push is needed because the state was changed after the first copy was
                // sent.
                view?.setWidgetConfig(copyConfig(widgetConfig))
            }
        }
    }

    fun fetchPaymentNavigationData(
        cta: CTA, amount: Double, cvv: String?,
        info: SavedCardInfo?, isSavedCard: Boolean, @BookingPaymentCtaType type: Int,
    ) {
        // Coroutine on Dispatchers.Main: posts loading state (1, type), fetches, posts navigation data,
        // then success state (2, type), or error state (3, type) when the fetch did not succeed.
        // A CTA with no usable api URL skips every state change and posts only an error resource.
        CoroutineScope(Dispatchers.Main).launch {
            // This check runs before any state change, so an unusable CTA never shows loading.
            val api = resolveApiUrl(cta)
            if (api != null) {
                this@PaymentPlainWidgetPlugin.widgetConfig.state =
                    BookingPaymentWidgetCtaState(1, type)
                view?.setWidgetConfig(copyConfig(widgetConfig))
                val navigationData = repositoryLazy.value.getPaymentNavigationData(api, amount)
                // CTA type 3 also shows the other payment methods
                this@PaymentPlainWidgetPlugin.navigationData.postValue(
                    applyNavigationRules(
                        navigationData, cvv, info,
                        isSavedCard, type == 3
                    )
                )
                // Example: with type 3, a SUCCESS status gives state (2, 3) and any other status
                // gives (3, 3).
                this@PaymentPlainWidgetPlugin.widgetConfig.state =
                    if (navigationData.status == ResourceStatus.SUCCESS) BookingPaymentWidgetCtaState(2, type)
                    else BookingPaymentWidgetCtaState(3, type)
                view?.setWidgetConfig(copyConfig(widgetConfig))
                // Only a response with bookingData is logged, so a failed fetch logs nothing.
                logBookingPayment(navigationData.data?.bookingData)
            } else {
                this@PaymentPlainWidgetPlugin.navigationData.postValue(
                    Resource2.error(ServerErrorModel())
                )
            }
        }
    }

    private fun resolveApiUrl(cta: CTA): String? {
        // Example: a CTA with type "api" and a non-empty request URL returns that URL. Any other
        // type, a missing ctaData or request, or an empty URL returns null.
        return if ("api" == cta.type && null != cta.ctaData &&
            null != cta.ctaData.request && !StringUtils4.isEmpty(cta.ctaData.request.url)
        ) {
            cta.ctaData.request.url
        } else null
    }

    private fun applyNavigationRules(
        navigationData: Resource2<BcpPaymentNavigationData>,
        cvv: String?, info: SavedCardInfo?, isSavedCard: Boolean,
        showOtherPaymentMethods: Boolean,
    ): Resource2<BcpPaymentNavigationData> {
        // Non-success resources, and successes with no data or no bookingData, go back unchanged.
        if (navigationData.data != null && navigationData.status == ResourceStatus.SUCCESS) {
            if (navigationData.data?.bookingData != null) {
                // The data is read again into a local so that it can be mutated without repeated
                // nullable access.
                val data = navigationData.data ?: return navigationData
                data.isPendingPaymentCase = BookingUtils.needsGatewayRedirect(data.bookingData)
                data.showOtherPaymentMethods = showOtherPaymentMethods
                // The pending-payment case takes priority, so the saved-card and pay-later fields
                // are never set for it.
                if (data.isPendingPaymentCase) {
                    return Resource2.success(data)
                } else if (isSavedCard && info != null) {
                    // If the card has no error title, the card fields are filled only when cvv,
                    // cardData and paymentAggregator are all present; otherwise they stay unset.
                    // If it has an error title, pay-later info is attached instead.
                    if (info.errorData?.title.isNullOrEmpty()) {
                        if (!cvv.isNullOrEmpty() && null != info.cardData && null != info.paymentAggregator) {
                            data.isSavedCardPayment = true
                            data.paymentAggregator = info.paymentAggregator
                            data.paymentCard = info.cardData
                            data.cardCvv = cvv
                        }
                    } else {
                        data.payLaterBookingInfo = BookingUtils.getPaylaterInfo(data.bookingData)
                    }
                }
                // The same mutated data object is wrapped in a new success resource.
                return Resource2.success<BcpPaymentNavigationData>(data)
            }
        }
        return navigationData
    }
}
