/*
 * Renders one booking as a card: hotel name, city, dates and image, info rows, primary and
 * secondary CTAs, an on-hold banner with a countdown, and an embedded partial-payment widget. bind
 * stores the config and its plugin, fills the fixed fields, clears the containers and ends in
 * setupPartialPaymentCta. That call either applies the plugin's payment config at once or starts a
 * shimmer and asks the presenter to fetch it, and the answer comes back through
 * onPartialPaymentWidgetUpdated. Bookings whose statusKey equals the check-in constant get the
 * pay, cancel and amount-bar layout inside the payment widget; other bookings get info rows and
 * styled CTA buttons.
 */
package com.lormevan.consumer.booking.widget.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.lormevan.consumer.R
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.api.model.Hotel
import com.lormevan.consumer.booking.model.widgets.BookingCardWidgetConfig
import com.lormevan.consumer.booking.model.widgets.BookingCardWidgetState
import com.lormevan.consumer.booking.model.widgets.InfoView
import com.lormevan.consumer.booking.listv2.logger.BookingListLogger
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPriceBreakupData
import com.lormevan.consumer.bookingconfirmation.model.api.PriceBreakUp
import com.lormevan.consumer.bookingconfirmation.model.common.DiffWidgetConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingInfoDirectionsData
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPartialPaymentWidgetConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentWidgetCtaState
import com.lormevan.consumer.bookingconfirmation.model.widgets.OptionWisePriceBreakup
import com.lormevan.consumer.bookingconfirmation.model.widgets.PricingDetail
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo
import com.lormevan.consumer.home.v2.model.configs.BookingBanner
import com.lormevan.consumer.home.v2.model.configs.BookingStatus
import com.lormevan.consumer.home.v2.model.configs.CancelDialogModel
import com.lormevan.consumer.home.v2.model.configs.ExpiryTime
import com.lormevan.consumer.home.v2.presenters.PartialDataPresenter
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.hotel_v2.model.common.PaymentModeData
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import com.lormevan.consumer.search.results.listing.v2.views.IconImageTextView
import com.lormevan.consumer.ui.view.OyoShimmerLayout
import com.lormevan.consumer.ui.view.OyoTextView
import com.lormevan.consumer.ui.view.UrlImageView
import unnamed.AlertView
import unnamed.AppUtils2
import unnamed.BindableView
import unnamed.BooleanUtils
import unnamed.BookingCardInfoBinding
import unnamed.BookingCardWidgetBinding
import unnamed.BookingCtaButtonBinding
import unnamed.BookingPartialPaymentWidgetPlugin
import unnamed.CardTapListener
import unnamed.CollectionUtils3
import androidx.core.content.ContextCompat as ContextResources
import unnamed.DateUtils
import unnamed.DrawableUtils
import unnamed.ImageRequestBuilder
import unnamed.IconResolver
import unnamed.IconTextViewModel
import unnamed.TitleIconCtaAdapter
import unnamed.PartialPaymentListener
import unnamed.PartialPaymentPresenter
import unnamed.PartialPaymentWidgetBinding
import unnamed.PaymentActionListener
import unnamed.ResourceUtils
import unnamed.StringUtils4
import unnamed.WeakPaymentWidgetListener
import unnamed.amountOrNull
import unnamed.setVisible

/**
 * Besides binding through BindableView, the view is its own click listener for the payment
 * widget's buttons, the item listener for the secondary CTA adapter, and the
 * PartialPaymentListener that receives the presenter's fetched payment data.
 */
class BookingCardWidgetView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableView<BookingCardWidgetConfig>,
    TitleIconCtaAdapter.OnItemClickListener, View.OnClickListener, CardTapListener, PartialPaymentListener {

    /**
     * Last bound config. setupOnHoldBanner, openDirections, setupInfoViews and the CTA setup
     * methods read it instead of taking it as an argument, so bind must store it before calling
     * them.
     */
    private var config: BookingCardWidgetConfig? = null
    /**
     * Set by bind and replaced in onPartialPaymentWidgetUpdated whenever a non-null booking
     * arrives. handleCta changes its claimRefund flag before a deeplink opens.
     */
    private var booking: Booking? = null
    /**
     * Filled only by the first check-in payment update and never overwritten afterwards.
     * sendPriceBreakup builds its lists from it.
     */
    private var pricingDetail: PricingDetail? = null
    /**
     * Rebuilt on every price-breakup tap, keeping the heading of the previous value.
     */
    private var priceBreakupData: BcpPriceBreakupData? = null
    /**
     * Set by setCancelCta and handed to showCancelDialog when the cancel button is tapped. It is
     * null when the cancel CTA carried no dialog.
     */
    private var cancelDialog: CancelDialogModel? = null
    /**
     * The config's widget plugin, cast in bind. It supplies the loading state, the cached
     * partial-payment config, click tracking and view tracking.
     */
    private var cardListener: WeakPaymentWidgetListener? = null
    /**
     * Replaced in bind by a logger built from the data and screenName, so screenName must be set
     * before bind to reach the logs.
     */
    private var logger: BookingListLogger = BookingListLogger()
    /**
     * The plugin's presenter. Booking selection, deeplinks, directions, error reports, the cancel
     * dialog and the price breakup all go out through it, and each is dropped while it is null.
     */
    private var actionListener: PartialPaymentPresenter? = null
    var screenName: String? = null
    /**
     * Lets showShimmer and hideShimmer each post their start or stop only once per change of
     * state.
     */
    private var shimmerActive = false
    /**
     * Host-supplied listener for payment callbacks, timer expiry and tap messages. Every call
     * through it is skipped while it is null.
     */
    var widgetViewListener: AlertView? = null
    /**
     * At most one timer per card. setTimer cancels the old timer before creating a new one, and
     * setupOnHoldBanner cancels and clears it when there is no banner, so a rebound card stops
     * updating from an old expiry.
     */
    private var countDownTimer: CountDownTimer? = null
    private var timerText: String? = null
    /**
     * Inflated lazily without a parent, then attached to this FrameLayout in init.
     */
    private val binding: BookingCardWidgetBinding by lazy {
        BookingCardWidgetBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * Fetches partial-payment data for a CTA. Results come back to this view through
     * PartialPaymentListener.
     */
    private val presenter: PartialDataPresenter by lazy { PartialDataPresenter(this) }
    private val bookingUtils: IconResolver by lazy { IconResolver() }

    val backGroundView: View
        get() = binding.deleteBackground

    val foreGroundView: View
        get() = binding.bookingItem

    private val layoutInflater: LayoutInflater
        get() = LayoutInflater.from(context)

    /**
     * Forwards the payment widget's callbacks to widgetViewListener. It is attached to the widget
     * only in onPartialPaymentWidgetUpdated. onPaymentResult reports the card's current booking,
     * with the result code passed as the type.
     */
    private val paySelectListener = object : PaymentActionListener {

        override fun onChangePayMode(cta: CTA?) {
            widgetViewListener?.onChangePayMode(cta)
        }

        override fun getPaymentModeId(): String? {
            return widgetViewListener?.getPaymentModeId()
        }

        override fun onBookingPayment(booking: Booking?, type: Int?, message: String?) {
            widgetViewListener?.onBookingPayment(booking, type, message)
        }

        override fun onPaymentResult(resultCode: Int?, errorMessage: String?) {
            widgetViewListener?.onBookingPayment(booking, resultCode, errorMessage)
        }

        override fun getPaymentOptionConfig(): PaymentOptionItemConfig? {
            return widgetViewListener?.getPaymentOptionConfig()
        }

        override fun onPaymentModeSelected(data: PaymentModeData) {
            widgetViewListener?.onPaymentModeSelected(data)
        }
    }

    init {
        // The card fills the parent's width and wraps its content height.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        addView(binding.getRoot())

        // Adds the hotel-card state-list animator for pressed-state animation.
        AppUtils2.loadStateAnimator(this, R.animator.hotel_card_state_list_animator)

        val paymentBinding = binding.partialPaymentWidget.binding
        // The partial-payment widget gets a white background and no padding inside this card. Its
        // cancel and pay buttons are routed to this view's onClick. Its binding names the card's
        // views by other names: cancel is amountText, pay now summaryTitle, the button row
        // subtitleContainer, the amount bar titleContainer and the slashed price shimmerAmount.
        paymentBinding.getRoot().setBackground(ContextResources.getDrawable(context, R.color.white))

        // Removes the payment widget's inner padding so its content sits directly inside the card.
        paymentBinding.paymentContainer.setPadding(0, 0, 0, 0)
        paymentBinding.amountText.setOnClickListener(this)
        paymentBinding.summaryTitle.setOnClickListener(this)
        // Applies the default colours to the cancel and pay buttons before any CTA data arrives.
        styleActionButtons()
    }

    /**
     * Gives the cancel text its tab colour and gives the pay button a green sheet with white text.
     * setCancelCta and setPaymentCta reapply these colours when CTAs arrive.
     */
    fun styleActionButtons() {
        val paymentBinding = binding.partialPaymentWidget.binding
        paymentBinding.amountText.setTextColor(ResourceUtils.getColor(R.color.selected_tab))
        paymentBinding.summaryTitle.setSheetColor(ContextResources.getColor(context, R.color.clr_00B28A))
        paymentBinding.summaryTitle.setTextColor(ResourceUtils.getColor(R.color.white))
    }

    /**
     * Takes the cancel button's title from the CTA and keeps its dialog for onClick. A null CTA
     * blanks the title and clears the dialog.
     */
    private fun setCancelCta(cta: CTA?) {
        val button = binding.partialPaymentWidget.binding.amountText
        button.text = cta?.title
        button.setTextColor(ResourceUtils.getColor(R.color.selected_tab))

        cancelDialog = cta?.cancelDialog
    }

    /**
     * Fills the pay button's title and the subtitle under it from the CTA. A null CTA blanks both.
     */
    private fun setPaymentCta(cta: CTA?) {
        val paymentButton = binding.partialPaymentWidget.binding.summaryTitle
        paymentButton.text = cta?.title
        paymentButton.setSheetColor(AppUtils2.parseColorOrDefault(cta?.bgColor, ContextResources.getColor(paymentButton.context, R.color.btn_green_selector)))
        paymentButton.setSheetColor(ContextResources.getColor(paymentButton.context, R.color.clr_00B28A))
        paymentButton.setTextColor(ResourceUtils.getColor(R.color.white))
        // Set sub title also
        binding.partialPaymentWidget.binding.ctaSubtitle.text = cta?.subtitle
    }

    /**
     * A null expiry leaves timerView untouched. Otherwise the view is styled, expiryTime.time is
     * parsed with the pattern below, and a result of 0 or a moment already past hides the timer
     * instead of starting it.
     */
    private fun setTimer(expiryTime: ExpiryTime?) {
        if (expiryTime == null) return
        binding.timerView.setColor(ContextResources.getColor(binding.timerView.context, R.color.black))
        binding.timerView.setPadding(
            ResourceUtils.getDimension(R.dimen.margin_dp_4).toInt(),
            ResourceUtils.getDimension(R.dimen.margin_dp_4).toInt(),
            ResourceUtils.getDimension(R.dimen.margin_dp_4).toInt(),
            ResourceUtils.getDimension(R.dimen.margin_dp_4).toInt()
        )
        binding.timerView.setTextSizeWithUnit(TypedValue.COMPLEX_UNIT_SP, 10f)
        binding.timerView.setTextBold(true)
        val expiryTimeInMillis: Long = DateUtils.parseToMillis(expiryTime.time, "yyyy-MM-dd'T'HH:mm:ss")
        if (expiryTimeInMillis == 0L || expiryTimeInMillis - System.currentTimeMillis() < 0) {
            binding.timerView.setVisible(false)
            return
        }
        countDownTimer?.cancel()
        // The duration is measured from the current time. For example, an expiry 90 s ahead gives
        // a 90000 ms timer that ticks every 1000 ms with the remaining time formatted.
        val timerDuration: Long = expiryTimeInMillis - System.currentTimeMillis()
        countDownTimer = object : CountDownTimer(timerDuration, 1000L) {

            override fun onTick(millisUntilFinished: Long) {
                // The remaining time is kept in timerText and shown with the alarm icon.
                timerText = StringUtils4.formatDuration(millisUntilFinished)
                binding.timerView.setIconTextItem(IconTextViewModel(timerText, null, ResourceUtils.getString(R.string.icon_alarm_bold), null))
            }

            override fun onFinish() {
                // At expiry the host is told to dismiss its alert.
                widgetViewListener?.dismissAlert()
                countDownTimer?.cancel()
            }
        }.start()
    }

    /**
     * Fills the check-in amount bar from one info view and makes the bar a click target, so a tap
     * on it reaches onClick and opens the price breakup. A null info view blanks all three texts.
     */
    private fun setUpAmountBar(infoView: InfoView?) {
        binding.partialPaymentWidget.binding.displayAmountTitle.text = infoView?.leftTitle
        binding.partialPaymentWidget.binding.shimmerAmount.text = infoView?.slasherPrice
        binding.partialPaymentWidget.binding.titleContainer.setOnClickListener(this)
        binding.partialPaymentWidget.binding.displayAmountSubtitle.text = infoView?.rightTitle
    }

    /**
     * A non-null status is drawn as a brown 12 sp label with the info icon. textView stays null
     * only when the status is null, and then the status view is hidden.
     */
    private fun setUpBookingStatus(bookingStatus: BookingStatus?) {
        var textView: IconImageTextView? = null
        if (bookingStatus != null) {
            textView = binding.bookingStatusView
            textView.setIconTextItem(IconTextViewModel(bookingStatus.label, null, ResourceUtils.getString(R.string.icon_info), null))
            textView.setColor(ContextResources.getColor(textView.context, R.color.clr_66451E))
            textView.setTextSizeWithUnit(TypedValue.COMPLEX_UNIT_SP, 12f)
            val padding: Int = ResourceUtils.getDimension(R.dimen.margin_dp_4).toInt()
            val verticalPadding: Int = ResourceUtils.getDimension(R.dimen.margin_dp_0).toInt()
            textView.setPadding(padding, verticalPadding, padding, verticalPadding)
        }
        if (textView == null) {
            binding.bookingStatusView.setVisible(false)
        }
    }

    /**
     * When config or its data is null, only config, cardListener and actionListener are updated
     * and nothing is drawn. Otherwise the fixed fields are filled, visibility is reset, the three
     * containers are cleared, and the CTA, status, banner and payment sections are rebuilt in that
     * order.
     */
    override fun bind(config: BookingCardWidgetConfig?) {
        this.config = config
        cardListener = config?.widgetPlugin as WeakPaymentWidgetListener
        actionListener = cardListener?.presenter
        val data = config?.data ?: return
        logger = BookingListLogger(data, screenName)
        val bookingData = data.bookingData
        booking = bookingData
        // Tapping the whole card selects the booking only when it is not in the check-in state.
        if (bookingData != null && bookingData.statusKey != BOOKING_STATUS_CHECKIN) {
            binding.getRoot().setOnClickListener { notifyBookingAction() }
        }
        binding.hotelName.text = data.hotelName
        binding.hotelCity.text = data.hotelCity
        binding.checkinCheckout.text = data.checkinCheckout
        binding.checkinCheckout.setTextSize(12f)
        if (data.churnedString != null) {
            binding.churnedText.setVisible(true)
            binding.churnedText.text = data.churnedString
        }
        // Loads the small-size hotel image with a placeholder, a fade animation and 6-unit corner
        // radius.
        ImageRequestBuilder.with(context)
            .load(UrlImageView.toSizedUrl(data.hotelImageUrl, "small"))
            .placeholder(R.drawable.image_placeholder)
            .enableAnimation(true)
            .cornerRadius(6)
            .imageView(binding.hotelImage)
            .into()

        updateButtonsVisibility(data.bookingData)

        // These containers are cleared so that rebinding a reused view does not stack old rows or
        // buttons on top of new ones.
        binding.infoContainer.removeAllViews()
        binding.primaryCtaContainer.removeAllViews()
        binding.secondaryCtaList.removeAllViews()
        setupShiftingInfoCta(data.shiftingInfoCta)
        setupSecondaryCtas(data.secondaryCtas)
        setUpBookingStatus(data.onHoldObject?.bookingStatus)
        setupOnHoldBanner()
        setupPartialPaymentCta()
        // Tracking fires only after every section has been set up.
        cardListener?.trackView()
    }

    /**
     * The payload is ignored, and a partial update rebinds the whole card.
     */
    override fun bind(config: BookingCardWidgetConfig?, payload: Any?) {
        bind(config)
    }

    /**
     * Always hides the payment widget's title, tabs and bottom divider. For check-in it also hides
     * the divider, amount bar and offer text. Otherwise, including for a null booking, it hides
     * the subtitle, the preferred-payment row and the primary CTA section, which setupPrimaryCtas
     * shows again.
     */
    fun updateButtonsVisibility(booking: Booking?) {
        val isCheckin = booking != null && booking.statusKey == BOOKING_STATUS_CHECKIN
        binding.partialPaymentWidget.binding.widgetTitle.setVisible(false)
        binding.partialPaymentWidget.binding.paymentTabsContainer.setVisible(false)
        binding.partialPaymentWidget.binding.bottomDivider.setVisible(false)
        if (isCheckin) {
            binding.partialPaymentWidget.binding.divider.setVisible(false)
            binding.partialPaymentWidget.binding.titleContainer.setVisible(false)
            binding.partialPaymentWidget.binding.offerTv.setVisible(false)
        } else {
            binding.partialPaymentWidget.binding.subtitleText.setVisible(false)
            binding.partialPaymentWidget.binding.preferredPayment.root.setVisible(false)
            binding.primaryCtaSection.setVisible(false)
        }
    }

    override fun onCardTapped() {
        // With no booking the message is the text "null", because toString is called on a null id.
        widgetViewListener?.showMessage(booking?.id.toString())
    }

    /**
     * Secondary CTA taps take the same route as other CTAs through handleCta.
     */
    override fun onItemClick(item: TitleIconCtaInfo?, position: Int) {
        handleCta(item?.cta)
    }

    /**
     * Receives the partial-payment config from a fetch or from the plugin's cache. Loading is
     * marked and the shimmer stopped first. A null config falls back to plain info rows and
     * primary CTAs; otherwise the plugin is updated and the booking field is refreshed when a
     * booking is given.
     */
    override fun onPartialPaymentWidgetUpdated(config: BookingPartialPaymentWidgetConfig?, booking: Booking?) {
        cardListener?.setLoadingState(true)
        updateShimmer(false)
        if (config == null) {
            setupInfoAndPrimaryCtas()
            updateDividerVisibility()
            return
        }

        cardListener?.updateWidget(config, booking)
        if (booking != null) {
            this.booking = booking
        }
        val booking = this.booking

        // Payment callbacks from the widget reach the host only after this listener is set.
        binding.partialPaymentWidget.paySelectViewListener = paySelectListener
        if (booking?.statusKey == BOOKING_STATUS_CHECKIN) {
            setupInfoAndPrimaryCtas()
            // The pay button's CTA reaches the payment through the widget's plugin and its observer,
            // which only a full widget bind sets otherwise.
            binding.partialPaymentWidget.widgetPlugin =
                config.getWidgetPlugin() as BookingPartialPaymentWidgetPlugin.WidgetEventsListener?
            binding.partialPaymentWidget.observeLiveData()
            // Only the first payment option is used: it supplies the pay CTA, the registered tab,
            // the payment mode and the preferred-payment row, and the tabs stay hidden.
            config.data?.paymentOptionData
                ?.let { CollectionUtils3.getItemAt(it, 0) }
                ?.let {
                    setPaymentCta(it.cta)
                    binding.partialPaymentWidget.registerTab(it)
                    binding.partialPaymentWidget.applyPaymentMode(config.data?.paymentModeData)
                    binding.partialPaymentWidget.updatePreferredPayment(it)
                    binding.partialPaymentWidget.binding.paymentTabsContainer.setVisible(false)
                }

            val details: PricingDetail? = config.data?.pricingDetails
            // The first pricing detail is kept, and later updates leave it unchanged.
            if (pricingDetail == null) {
                pricingDetail = details
            }

            binding.partialPaymentWidget.binding.titleContainer.setVisible(true)
        } else if (booking != null && (booking.statusKey == BOOKING_STATUS_UNCONFIRMED || booking.statusKey == BOOKING_STATUS_FAILED)) {
            val payNowClaimRefundCtaBinding: PartialPaymentWidgetBinding = binding.partialPaymentWidget.binding
            payNowClaimRefundCtaBinding.widgetTitle.setVisible(true)
            payNowClaimRefundCtaBinding.paymentTabsContainer.setVisible(true)
            payNowClaimRefundCtaBinding.bottomDivider.setVisible(true)
            payNowClaimRefundCtaBinding.subtitleText.setVisible(false)
            payNowClaimRefundCtaBinding.preferredPayment.root.setVisible(true)
            binding.paymentSection.setVisible(true)
            binding.partialPaymentWidget.binding.subtitleContainer.setVisible(false)
            binding.partialPaymentWidget.bind(config)
        }
        // Runs after either branch so the button row and divider match the current booking state.
        updateDividerVisibility()
    }

    /**
     * Dispatches by view id among the amount bar, the cancel button and the pay button, which were
     * wired as listeners in init and setUpAmountBar. Any other view is ignored.
     */
    override fun onClick(v: View?) {
        val viewId: Int? = v?.getId()
        if (viewId == binding.partialPaymentWidget.binding.titleContainer.getId()) {
            sendPriceBreakup()
            logger.onPriceBreakupClicked()
        } else if (viewId == binding.partialPaymentWidget.binding.amountText.getId()) {
            actionListener?.showCancelDialog(this, cancelDialog)
            cardListener?.onCancelClicked()
        } else if (viewId == binding.partialPaymentWidget.binding.summaryTitle.getId()) {
            binding.partialPaymentWidget.onPrimaryCtaClick()
            cardListener?.onPayClicked()
        }
    }

    override fun onPaymentOptionSelected(config: PaymentOptionItemConfig?) {

    }

    override fun onPartialPaymentToggled(visible: Boolean) {

    }

    /**
     * Hands the current booking, which may be null, to the presenter and then logs the selection.
     */
    fun notifyBookingAction() {
        actionListener?.onBookingSelected(booking)
        logger.onBookingCardSelected()
    }

    /**
     * Fills the shifting button's title from the CTA and routes taps through handleCta. With a
     * null CTA the title is blank and a tap logs a generic CTA with a null title.
     */
    fun setupShiftingInfoCta(shiftingInfoCta: CTA?) {
        val textView = binding.shiftingCtaView.findViewById<OyoTextView>(R.id.booking_shifting_button)
        textView.text = shiftingInfoCta?.title
        binding.shiftingCtaView.setOnClickListener { handleCta(shiftingInfoCta) }
    }

    /**
     * With a banner, it styles the heading (14 sp, bold) and description (12 sp) and then starts
     * the timer from the on-hold expiry. Without a banner, it hides the banner and stops and
     * clears any running timer.
     */
    fun setupOnHoldBanner() {
        val bookingBanner: BookingBanner? = config?.data?.onHoldObject?.bookingBanner
        if (bookingBanner != null) {
            binding.onHoldBanner.setVisible(true)
            binding.bannerHeading.apply {
                setIconTextItem(IconTextViewModel(bookingBanner.heading, null, null, null))
                setColor(ContextResources.getColor(context, R.color.text_lighter_2))
                setTextSizeWithUnit(TypedValue.COMPLEX_UNIT_SP, 14f)
                setPadding(
                    ResourceUtils.getDimension(R.dimen.margin_dp_2).toInt(),
                    ResourceUtils.getDimension(R.dimen.margin_dp_0).toInt(),
                    ResourceUtils.getDimension(R.dimen.margin_dp_2).toInt(),
                    ResourceUtils.getDimension(R.dimen.margin_dp_0).toInt()
                )
                setTextBold(true)
            }
            binding.bannerDescription.apply {
                setIconTextItem(IconTextViewModel(bookingBanner.description, null, null, null))
                setColor(ContextResources.getColor(context, R.color.text_lighter_2))
                setTextSizeWithUnit(TypedValue.COMPLEX_UNIT_SP, 12f)
                setPadding(
                    ResourceUtils.getDimension(R.dimen.margin_dp_2).toInt(),
                    ResourceUtils.getDimension(R.dimen.margin_dp_0).toInt(),
                    ResourceUtils.getDimension(R.dimen.margin_dp_2).toInt(),
                    ResourceUtils.getDimension(R.dimen.margin_dp_0).toInt()
                )
            }
            val expiryTime: ExpiryTime? = config?.data?.onHoldObject?.expiryTime
            setTimer(expiryTime)
        } else {
            binding.onHoldBanner.setVisible(false)
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    /**
     * Logs by category, then opens the CTA's deeplink if it has one. "directions" and
     * "feedback_collection" return early, so their deeplinks are never opened. For example,
     * "bcp_claim_refund" with an actionUrl sets claimRefund to true, logs true and opens the URL.
     * A null CTA logs a null title and opens nothing.
     */
    fun handleCta(cta: CTA?) {
        when (cta?.category) {
            "directions" -> {
                logger.onDirectionsClicked()
                openDirections()
                return
            }
            "oyo_assist" -> logger.onOyoAssistClicked()
            "pay_now" -> logger.onPayNowClicked(cta.ctaData?.amountOrNull)
            "book_again" -> logger.onBookAgainClicked()
            "neighbouring_oyos" -> logger.onNeighbouringOyosClicked()
            "feedback_collection" -> {
                logger.onFeedbackClicked()
                reportCtaError(cta)
                return
            }
            "bcp_check_refund" -> {
                booking?.claimRefund = false
                logger.onRefundCtaClicked(false)
            }
            "bcp_claim_refund" -> {
                booking?.claimRefund = true
                logger.onRefundCtaClicked(true)
            }
            else -> logger.onCtaClicked(cta?.title)
        }
        // Any CTA that reaches here may also carry a deeplink to open
        cta?.ctaData?.actionUrl?.let { actionListener?.openDeeplink(it) }
    }

    /**
     * The hotel comes from the bound config's booking data, not from the booking field, so an
     * update in onPartialPaymentWidgetUpdated does not change it. Nothing happens when there is no
     * hotel.
     */
    fun openDirections() {
        val booking: Booking? = config?.data?.bookingData
        val hotel: Hotel? = booking?.hotel
        hotel?.let { actionListener?.openDirections(BookingInfoDirectionsData(it.directions, it.latitude, it.longitude)) }
    }

    /**
     * Reports the CTA together with the generic "error occurred" string.
     */
    fun reportCtaError(cta: CTA?) {
        actionListener?.reportError(cta, ResourceUtils.getString(R.string.message_error_occurred))
    }

    /**
     * In check-in state only the first entry is used, for the amount bar, so the list must not be
     * empty because get(0) on an empty list throws. Otherwise each entry becomes one inflated row,
     * a null entry gives a blank row, and a null list leaves the container as it is.
     */
    fun setupInfoViews(views: List<InfoView?>?) {
        val isCheckin: Boolean = config?.data?.bookingData != null && config?.data?.bookingData?.statusKey == BOOKING_STATUS_CHECKIN
        if (isCheckin) {
            setUpAmountBar(views?.get(0))
        } else if (views != null) {
            binding.infoContainer.removeAllViews()
            for (infoView in views) {
                val infoBinding = BookingCardInfoBinding.inflate(layoutInflater)
                infoBinding.secondaryText.text = infoView?.leftTitle
                infoBinding.primaryText.text = infoView?.rightTitle
                binding.infoContainer.addView(infoBinding.getRoot())
            }
        }
    }

    /**
     * In check-in state the list only fills the pay and cancel buttons. Otherwise the section is
     * shown and one button is built per CTA: the title colour defaults to white, and both fill and
     * 1 dp border use bgColor, defaulting to action green, with a 6 dp radius.
     */
    fun setupPrimaryCtas(ctaList: List<CTA?>?) {
        val isCheckin: Boolean = config?.data?.bookingData != null && config?.data?.bookingData?.statusKey == BOOKING_STATUS_CHECKIN
        if (isCheckin) {
            setupPayAndCancelCtas(ctaList)
        } else {
            binding.primaryCtaSection.setVisible(true)
            if (ctaList != null) {
                binding.primaryCtaContainer.removeAllViews()
                for (cta in ctaList) {
                    val ctaButtonBinding: BookingCtaButtonBinding = BookingCtaButtonBinding.inflate(layoutInflater)
                    ctaButtonBinding.ctaText.text = cta?.title
                    ctaButtonBinding.ctaText.setTextColor(AppUtils2.parseColorOrDefault(cta?.titleColor, ResourceUtils.getColor(R.color.white)))
                    val bgDrawable: Drawable = DrawableUtils.createRoundedDrawable(
                        AppUtils2.parseColorOrDefault(cta?.bgColor, ResourceUtils.getColor(R.color.action_button_green)),
                        AppUtils2.dpToPx(1f),
                        AppUtils2.parseColorOrDefault(cta?.bgColor, ResourceUtils.getColor(R.color.action_button_green)),
                        AppUtils2.dpToPx(6f)
                    )
                    ctaButtonBinding.ctaContainer.setBackground(bgDrawable)
                    val s: String? = bookingUtils.getIconText(cta?.iconCode)
                    ctaButtonBinding.ctaText.setIconNames(s, null, null, null)
                    // The icon colour is set only when the CTA gives one, so the button's own icon
                    // colour remains otherwise.
                    if (cta?.iconColor != null) {
                        ctaButtonBinding.ctaText.setIconColor(AppUtils2.parseColorOrNegative(cta.iconColor))
                    }
                    ctaButtonBinding.ctaContainer.setOnClickListener { handleCta(cta) }
                    binding.primaryCtaContainer.addView(ctaButtonBinding.getRoot())
                }
            }
        }
    }

    /**
     * Hidden in check-in state. Otherwise the list is visible only for a non-null list, and each
     * bind installs a new Flexbox layout manager and adapter with this view as its click listener.
     */
    fun setupSecondaryCtas(ctaList: List<TitleIconCtaInfo?>?) {
        val isCheckin: Boolean = config?.data?.bookingData != null && config?.data?.bookingData?.statusKey == BOOKING_STATUS_CHECKIN
        if (isCheckin) {
            binding.secondaryCtaList.setVisible(false)
        } else {
            binding.secondaryCtaList.setVisibility(GONE)
            if (ctaList != null) {
                binding.secondaryCtaList.apply {
                    setVisibility(VISIBLE)
                    val layoutManager: FlexboxLayoutManager = FlexboxLayoutManager(context)
                    layoutManager.setFlexDirection(0)
                    layoutManager.setFlexWrap(0)
                    layoutManager.setJustifyContent(2)
                    setLayoutManager(layoutManager)
                    val adapter: TitleIconCtaAdapter = TitleIconCtaAdapter()
                    adapter.setItems(ctaList)
                    adapter.setListener(this@BookingCardWidgetView)
                    setAdapter(adapter)
                }
            }
        }
    }

    /**
     * The card's button row shows only in check-in state. The divider is forced visible for
     * check-in; otherwise it keeps its current visibility. For example, a non-check-in card whose
     * divider is gone keeps it gone.
     */
    fun updateDividerVisibility() {
        val paymentBinding = binding.partialPaymentWidget.binding
        val isCheckin = booking?.statusKey == BOOKING_STATUS_CHECKIN
        paymentBinding.subtitleContainer.visibility = if (isCheckin) VISIBLE else GONE
        var isDividerVisible = paymentBinding.divider.visibility == VISIBLE
        isDividerVisible = isDividerVisible || isCheckin
        paymentBinding.divider.visibility = if (isDividerVisible) VISIBLE else GONE
    }

    /**
     * Without a partial-payment CTA there is nothing to fetch, so any shimmer is hidden and info
     * rows and primary CTAs are drawn at once.
     */
    fun setupPartialPaymentCta() {
        val partialPaymentCta: CTA? = config?.data?.partialPaymentCta
        if (partialPaymentCta != null) {
            requestPartialPayment(partialPaymentCta, config?.state)
        } else {
            hideShimmer()
            setupInfoAndPrimaryCtas()
        }
    }

    /**
     * Only "pay_now" and "cancel_booking" categories are used. If a category repeats, the last
     * matching CTA wins.
     */
    fun setupPayAndCancelCtas(actions: List<CTA?>?) {
        if (actions != null) {
            var action: String?
            for (cta in actions) {
                action = cta?.category
                if (action == "pay_now") {
                    setPaymentCta(cta)
                } else if (action == "cancel_booking") {
                    setCancelCta(cta)
                }
            }
        }
    }

    /**
     * When the plugin reports partial payment as enabled, its cached config is applied
     * synchronously. Otherwise the shimmer starts and the presenter fetches, and the result
     * arrives later in onPartialPaymentWidgetUpdated.
     */
    fun requestPartialPayment(
        partialPaymentCta: CTA,
        state: BookingCardWidgetState<*>?
    ) {
        if (cardListener?.isPartialPaymentEnabled() == true) {
            val partialPaymentConfig = cardListener?.widgetConfig
            showPartialPayment(partialPaymentConfig, state)
        } else {
            updateShimmer(true)
            presenter.fetchPartialData(partialPaymentCta)
        }
    }

    fun showPartialPayment(
        partialPaymentWidgetData: BookingPartialPaymentWidgetConfig?,
        state: BookingCardWidgetState<*>?
    ) {
        // The config is applied before the state, so the widget is already bound when
        // updatePaymentWidget reads it.
        onPartialPaymentWidgetUpdated(partialPaymentWidgetData, booking)
        if (state != null) {
            updatePaymentWidget(partialPaymentWidgetData, state)
        }
    }

    fun setupInfoAndPrimaryCtas() {
        val infoViews: List<InfoView?>? = config?.data?.infoViews
        setupInfoViews(infoViews)

        val ctaList: List<CTA?>? = config?.data?.primaryCta
        setupPrimaryCtas(ctaList)
    }

    /**
     * Acts only on update type 1. The state's data is used as CTA state when it has that type, and
     * is null otherwise. A null config skips the rebind, but loading is still hidden.
     */
    fun updatePaymentWidget(
        data: BookingPartialPaymentWidgetConfig?,
        state: BookingCardWidgetState<*>?
    ) {
        if (state == null || state.updateType != 1) {
            return
        }

        val ctaData: BookingPaymentWidgetCtaState? = state.data as? BookingPaymentWidgetCtaState
        if (data != null) {
            binding.partialPaymentWidget.bind(data, DiffWidgetConfig(data.type, ctaData))
        }
        cardListener?.hideLoading()
    }

    private fun startShimmer(shimmerFrameLayout: OyoShimmerLayout) {
        shimmerFrameLayout.start()
    }

    private fun stopShimmer(shimmerFrameLayout: OyoShimmerLayout) {
        shimmerFrameLayout.stop()
    }

    /**
     * The start is posted to the layout's queue rather than run inline, and the flag is set at
     * once so repeated calls post nothing more.
     */
    fun showShimmer() {
        if (!shimmerActive) {
            val shimmerFrameLayout: OyoShimmerLayout = binding.partialPaymentWidget.binding.shimmerLayout
            shimmerFrameLayout.setVisible(true)
            shimmerFrameLayout.post(Runnable { startShimmer(shimmerFrameLayout) })
            shimmerActive = true
        }
    }

    fun hideShimmer() {
        if (shimmerActive) {
            val shimmerFrameLayout: OyoShimmerLayout = binding.partialPaymentWidget.binding.shimmerLayout
            shimmerFrameLayout.setVisible(false)
            shimmerFrameLayout.post(Runnable { stopShimmer(shimmerFrameLayout) })
            shimmerActive = false
        }
    }

    /**
     * A null value counts as false and hides the shimmer.
     */
    fun updateShimmer(visible: Boolean?) {
        if (BooleanUtils.isTrue(visible)) {
            showShimmer()
        } else {
            hideShimmer()
        }
    }

    /**
     * Copies the pricing list and, when the first option has extra entries, appends them, but only
     * if the base list exists. Discount-type entries are recoloured, and every final-amount entry
     * is removed, with the last one becoming the total. Example: base, discount, final, plus
     * option tax gives base, discount, tax with final as the total.
     */
    fun sendPriceBreakup() {
        var priceBreakups: MutableList<PriceBreakUp>? = null
        val pricingDetailPriceBreakups = pricingDetail?.priceBreakupList
        if (pricingDetail != null && pricingDetailPriceBreakups != null) {
            priceBreakups = CollectionUtils3.toMutableCopy(CollectionUtils3.copyToArrayList(pricingDetailPriceBreakups))
        }

        val pricingDetailOptionWisePriceBreakup: List<OptionWisePriceBreakup?>? = pricingDetail?.optionWisePriceBreakup
        val isOptionWise = pricingDetail != null && pricingDetailOptionWisePriceBreakup != null && !pricingDetailOptionWisePriceBreakup.isEmpty()
        if (isOptionWise) {
            val optionWisePriceBreakupList: List<PriceBreakUp>? = pricingDetail?.optionWisePriceBreakup?.get(0)?.additionalPriceBreakupList?.filterNotNull()
            if (optionWisePriceBreakupList != null) {
                val additionalPriceBreakups = CollectionUtils3.copyToArrayList(optionWisePriceBreakupList)
                if (additionalPriceBreakups != null && priceBreakups != null) {
                    priceBreakups.addAll(additionalPriceBreakups)
                }
            }
        }

        var totalPriceBreakup: TitleIconCtaInfo? = null
        priceBreakups?.let {
            // The final amount is shown separately, so it is taken out of the list
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val priceBreakUp = iterator.next()
                when (priceBreakUp.type) {
                    "type_prepaid_amount", "type_prepaid_discount", "type_discount" -> priceBreakUp.amountColor = pricingDetail?.discountColour
                    "type_final_amount" -> {
                        totalPriceBreakup = TitleIconCtaInfo(priceBreakUp.title, null, priceBreakUp.price)
                        iterator.remove()
                    }
                }
            }
        }

        // With no pricing detail both lists are null, and the breakup is still sent.
        priceBreakupData = BcpPriceBreakupData(priceBreakupData?.heading, priceBreakups, totalPriceBreakup)
        actionListener?.showPriceBreakup(priceBreakupData!!)
    }

    companion object {

        /**
         * These values are compared against Booking.statusKey to choose the card layout.
         */
        private const val BOOKING_STATUS_CHECKIN: Int = 18
        private const val BOOKING_STATUS_UNCONFIRMED: Int = 1
        private const val BOOKING_STATUS_FAILED: Int = 0
    }
}
