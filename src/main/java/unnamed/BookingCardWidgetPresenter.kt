package unnamed

import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.booking.model.widgets.BookingCardWidgetConfig
import com.lormevan.consumer.booking.model.widgets.BookingCardWidgetState
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPartialPaymentWidgetConfig
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig

/**
 * Plugin of a booking card (type 273) on the bookings list. The card's view reaches it as the
 * WeakPaymentWidgetListener it extends; it keeps the card's part-payment widget data on the card's
 * config, so a rebound card shows it again without a new fetch, and hands the card the list
 * presenter that carries out its actions.
 */
class BookingCardWidgetPresenter private constructor(
    private val config: BookingCardWidgetConfig,
    private val paymentState: CardPaymentState
) : WeakPaymentWidgetListener(paymentState), ConfigurableWidget<OyoWidgetConfig> {

    constructor(config: BookingCardWidgetConfig) : this(config, CardPaymentState(config))

    /** Flag 4: the list's copy of the card for its view is made here (copyWithPlugin), which keeps this plugin. */
    override fun getInitialValue() = 4

    /** A copy of the card's config that the card's view binds: it carries this plugin and the card's queued state. */
    override fun copyWithPlugin(config: OyoWidgetConfig): OyoWidgetConfig =
        ConfigCopier.copy(config, BookingCardWidgetConfig::class.java).also {
            it.setPlugin(this)
            it.state = this.config.state
        }

    fun setViewDelegate(presenter: PartialPaymentPresenter?) {
        paymentState.listPresenter = presenter
    }

    /**
     * A payment option picked on the payment sheet becomes the card's payment mode; the card's
     * next bind applies it to its part-payment widget (state update type 1).
     */
    fun onPaymentOptionSelected(itemConfig: PaymentOptionItemConfig) {
        config.partialPaymentWidgetConfig?.data?.paymentModeData?.paymentMode = itemConfig
        config.state = BookingCardWidgetState(1, BookingPartialPaymentWidgetPlugin.create(itemConfig))
    }

    override fun reset() {
        paymentState.reset()
    }
}

/** The card's payment data, held by its plugin (the weakly referenced target stays reachable). */
private class CardPaymentState(private val config: BookingCardWidgetConfig) : PartialPaymentView {

    var listPresenter: PartialPaymentPresenter? = null

    override fun getPresenter(): PartialPaymentPresenter? = listPresenter

    override fun getWidgetConfig(): BookingPartialPaymentWidgetConfig? = config.partialPaymentWidgetConfig

    override fun isPartialPaymentEnabled(): Boolean = config.partialPaymentWidgetConfig != null

    override fun updateWidget(widgetConfig: BookingPartialPaymentWidgetConfig?, newBooking: Booking?) {
        config.partialPaymentWidgetConfig = widgetConfig
    }

    override fun dismissWidget() {
        config.partialPaymentWidgetConfig = null
        config.state = null
    }

    override fun reset() {
        config.state = null
    }

    // The card's view carries out the taps, loading states, messages and tracking itself (through
    // the list presenter and its logger); the plugin holds no view to act on.
    override fun setPayButtonEnabled(payButtonEnabled: Boolean) {}
    override fun setLoadingState(isLoading: Boolean) {}
    override fun showLoading() {}
    override fun hideLoading() {}
    override fun onPayClicked() {}
    override fun onCancelClicked() {}
    override fun showSuccess() {}
    override fun showMessage(message: String?) {}
    override fun onResume() {}
    override fun onPause() {}
    override fun onBackPressed() {}
    override fun trackView() {}
    override fun onDestroyView() {}
}
