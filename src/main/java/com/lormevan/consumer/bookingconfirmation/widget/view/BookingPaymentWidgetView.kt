/*
 * A card view that renders one booking payment widget: payment status with a live countdown,
 * future payments, already-paid info, corporate details, prepaid amount, a collapsible price
 * breakup, advance-pay entry, the primary pay button, a saved card with CVV entry, other payment
 * methods and savings offers. bind receives a config, swaps in its plugin, moves the LiveData
 * observers onto that plugin and then calls each show method. Each show method fills or hides one
 * section and stores the data that later clicks read. Taps go through onClick, and payment taps
 * end in submitPayment and dispatchPayment, which pass the entered amount and a checked CVV to the
 * plugin. bindWithPayload applies partial loading-state updates. The countdown follows window
 * attach and detach.
 */
package com.lormevan.consumer.bookingconfirmation.widget.view

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager

import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.api.model.TaxInfo
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPaymentNavigationData
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPriceBreakupData
import com.lormevan.consumer.bookingconfirmation.model.common.DiffWidgetConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.AdvancePayInfo
import com.lormevan.consumer.bookingconfirmation.model.widgets.AlreadyPaidInfo
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentCtaType
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentWidgetConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentWidgetCtaState
import com.lormevan.consumer.bookingconfirmation.model.widgets.CorporateInfo
import com.lormevan.consumer.bookingconfirmation.model.widgets.CtaState
import com.lormevan.consumer.bookingconfirmation.model.widgets.FuturePaymentInfo
import com.lormevan.consumer.bookingconfirmation.model.widgets.OfferData
import com.lormevan.consumer.bookingconfirmation.model.widgets.PaymentStatusInfo
import com.lormevan.consumer.bookingconfirmation.model.widgets.SavedCardInfo
import com.lormevan.consumer.bookingconfirmation.model.widgets.TimerInfo
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo
import com.lormevan.consumer.hotel_v2.model.PriceDetail
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.ui.custom.MultiTypefaceSpan
import com.lormevan.consumer.ui.view.OyoTextView

import unnamed.AppColors
import unnamed.AppUtils
import unnamed.BindableView
import unnamed.BookingConfirmationPresenter
import unnamed.BookingPageView
import unnamed.BookingPaymentWidgetBinding
import unnamed.BookingPaymentWidgetPlugin
import unnamed.ColorUtils
import unnamed.FontManager
import unnamed.IsinLookup
import androidx.lifecycle.Observer
import unnamed.PriceBreakUpAdapter2
import unnamed.Resource
import unnamed.ResourceUtils
import unnamed.StringUtils
import unnamed.TextViewExtensions
import unnamed.isVisible
import unnamed.nullIfBlank
import unnamed.orZero

/**
 * The view is its own click listener for every tappable part that setupViews wires up. The public
 * fields below keep the data of the last bind so that later taps act on it.
 */
class BookingPaymentWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), BindableView<BookingPaymentWidgetConfig>, View.OnClickListener {

    /**
     * Inflated without a parent. setupViews adds the root to this card, and the init block is the
     * first place that touches the binding.
     */
    private val binding: BookingPaymentWidgetBinding by lazy {
        BookingPaymentWidgetBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * True while the price breakup list is hidden. togglePriceBreakup shows the list when this is
     * true and then flips it. showPricingDetails hides the list only while this is true, so a
     * rebind keeps a list the user opened.
     */
    private var expanded: Boolean = true

    /**
     * Replaced on every bind and bindWithPayload. Each call on it is a safe call, so while it is
     * null, taps send no analytics and dispatch no payment.
     */
    private var widgetPlugin: BookingPaymentWidgetPlugin.WidgetListener? = null

    /**
     * At most one countdown runs at a time, because cancelTimer is called before a new one is
     * created.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Kept after setTimerTitle so that onAttachedToWindow can restart the countdown that
     * onDetachedFromWindow cancelled.
     */
    private var timerInfo: TimerInfo? = null

    /**
     * Held in a field so that bind can remove this same instance from the previous plugin's
     * LiveData before it observes the new one.
     */
    private val navigationObserver = Observer<Resource<BcpPaymentNavigationData>> {
        handlePaymentResult(this, it)
    }

    private val offersObserver = Observer<OfferData?> {
        handleOfferData(this, it)
    }

    /**
     * Created on first use. The cast makes that first use throw ClassCastException unless the
     * view's context is a BaseActivity.
     */
    private val bcpNavigator: BookingConfirmationPresenter by lazy {
        BookingConfirmationPresenter(context as BaseActivity)
    }

    /**
     * bind passes this to the plugin's registerView, so it must be set before bind to take effect.
     */
    var widgetsToViewListener: BookingPageView? = null

    /**
     * These fields are written by the show methods and read by onClick and submitPayment. A
     * section bound with null data sets its field back to null.
     */
    var advancePayInfo: AdvancePayInfo? = null
    var primaryCta: CTA? = null
    var otherPaymentMethodCta: CTA? = null
    var savedCardInfo: SavedCardInfo? = null
    var priceBreakupData: BcpPriceBreakupData? = null
    var offerCta: CTA? = null

    /**
     * Validates each edit to the advance amount. With minAmount 500 and maxAmount 2000, typing
     * 1500 stores 1500.0 in enteredAmount and reformats the text. Typing 3000 only sets the error.
     * A null bound counts as 0.
     */
    private val advancePayWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Captured here because inside binding.run, this refers to the binding, and the exact
            // watcher instance is needed for the remove and re-add below.
            val watcher = this
            advancePayInfo?.let {
                binding.run {
                    val typedAmount = StringUtils.getInt(advancePayEdit.text.toString())
                    // Only amounts from minAmount to maxAmount, both included, are accepted. Any
                    // other amount shows errorText and leaves enteredAmount at its old value.
                    if (typedAmount >= it.minAmount.orZero() && typedAmount <= it.maxAmount.orZero()) {
                        it.enteredAmount = typedAmount.toDouble()
                        // This setText replaces the typed digits with the formatted price while
                        // this watcher is detached, so it does not run on the formatted text.
                        advancePayEdit.removeTextChangedListener(watcher)
                        advancePayEdit.setText(
                            StringUtils.formatPrice(
                                it.currency,
                                typedAmount
                            )
                        )
                        advancePayEdit.addTextChangedListener(watcher)
                    } else {
                        advancePayEdit.error = it.errorText
                    }
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Keeps the primary button disabled while the visible CVV field is empty and enables it once
     * anything is typed. It does nothing when no saved card is bound or the CVV field is hidden.
     */
    private val savedCardCvvWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (savedCardInfo != null) {
                binding.run {
                    if (savedCardCvvEdit.visibility == View.VISIBLE && s != null) {
                        if (StringUtils.isEmpty(s.toString())) {
                            disableCtaOf()
                        } else {
                            enableCtaOf()
                        }
                    }
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Runs setupViews, which triggers the lazy inflation and attaches the click listeners, before
     * any bind.
     */
    init {
        setupViews()
    }

    /**
     * A null or blank title hides the title view instead of showing empty text.
     */
    fun showTitle(title: String?) {
        binding.widgetTitle.run {
            val visibleTitle = title.nullIfBlank()
            if (visibleTitle == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = visibleTitle
                resetTypeface()
            }
        }
    }

    /**
     * Stores the info for submitPayment and the watcher. The maxAmount value itself becomes the
     * edit field's max length.
     */
    fun showAdvancePay(advancePayInfo: AdvancePayInfo?) {
        binding.run {
            if (advancePayInfo == null) {
                this@BookingPaymentWidgetView.advancePayInfo = null
                advancePayContainer.visibility = View.GONE
            } else {
                this@BookingPaymentWidgetView.advancePayInfo = advancePayInfo
                advancePayContainer.visibility = View.VISIBLE
                advancePayTitle.text = advancePayInfo.title.orEmpty()
                val prettyAmount =
                    StringUtils.formatPrice(advancePayInfo.currency, advancePayInfo.preFilledAmount.orZero())
                advancePayInfo.maxAmount?.let {
                    TextViewExtensions.setMaxLength(advancePayEdit, it)
                }
                // The prefilled text is set while the watcher is detached, so it is not validated
                // and enteredAmount is not changed until the user edits the field.
                advancePayEdit.removeTextChangedListener(advancePayWatcher)
                advancePayEdit.setText(prettyAmount)
                advancePayEdit.addTextChangedListener(advancePayWatcher)
            }
        }
    }

    /**
     * Shows the button enabled and not loading. bind calls this before showSavedCard, so a saved
     * card that needs a CVV disables the button again afterward.
     */
    fun showPrimaryCta(primaryCta: CTA?) {
        binding.run {
            if (primaryCta == null) {
                this@BookingPaymentWidgetView.primaryCta = null
                primaryCtaContainer.visibility = View.GONE
            } else {
                this@BookingPaymentWidgetView.primaryCta = primaryCta
                primaryCtaContainer.visibility = View.VISIBLE
                enableCtaOf()
                primaryCtaTitle.text = primaryCta.title.orEmpty()
                setPrimaryCtaLoading(false)
            }
        }
    }

    /**
     * Without errorData the CVV field is shown and the button waits for input. With errorData the
     * error text is shown, the field is hidden and the button keeps its current state.
     * submitPayment then skips CVV checks for such a card.
     */
    fun showSavedCard(cardData: SavedCardInfo?) {
        binding.run {
            if (cardData == null) {
                this@BookingPaymentWidgetView.savedCardInfo = null
                savedCardContainer.visibility = View.GONE
                return
            }
            this@BookingPaymentWidgetView.savedCardInfo = cardData
            savedCardContainer.visibility = View.VISIBLE
            savedCardTitle.text = cardData.title.orEmpty()
            cardIcon.setIcon(cardData.imageUrl)
            cardData.cardNumberData?.let {
                cardNumber.run {
                    text = it.title.orEmpty()
                    setTextColor(AppUtils.parseColorOrDefault(it.titleColor, AppColors.blackOpacity87Color))
                }
            }
            val errorData = cardData.errorData
            if (errorData == null) {
                savedCardCvvEdit.visibility = View.VISIBLE
                // Removing before adding keeps repeated binds from stacking several copies of the
                // watcher on the field.
                savedCardCvvEdit.removeTextChangedListener(savedCardCvvWatcher)
                savedCardCvvEdit.addTextChangedListener(savedCardCvvWatcher)

                // The field's max length is the largest allowed CVV length for the card's ISIN.
                // For lengths [3, 4] the field accepts 4 characters. A null or empty result leaves
                // the length unchanged.
                IsinLookup.getInstance().getCvvLengths(cardData.cardData?.cardIsin)?.let {
                    if (it.isNotEmpty()) {
                        TextViewExtensions.setMaxLength(savedCardCvvEdit, it.maxOrNull().orZero())
                    }
                }

                disableCtaOf()
            } else {
                cardError.run {
                    text = errorData.title.orEmpty()
                    setTextColor(
                        AppUtils.parseColorOrDefault(
                            errorData.titleColor,
                            AppColors.textRedColor
                        )
                    )
                }
                savedCardCvvEdit.visibility = View.GONE
            }
        }
    }

    /**
     * Also clears any loading spinner left from an earlier tap, so the section starts ready to
     * tap.
     */
    fun showOtherPaymentCta(otherPaymentMethodBtnCta: CTA?) {
        binding.run {
            if (otherPaymentMethodBtnCta == null) {
                this@BookingPaymentWidgetView.otherPaymentMethodCta = null
                otherPaymentContainer.visibility = View.GONE
            } else {
                this@BookingPaymentWidgetView.otherPaymentMethodCta = otherPaymentMethodBtnCta
                otherPaymentContainer.visibility = View.VISIBLE
                otherPaymentTitle.text = otherPaymentMethodBtnCta.title.orEmpty()
                otherPaymentSubtitle.text = otherPaymentMethodBtnCta.subtitle.orEmpty()
                otherPaymentIcon.setIcon(otherPaymentMethodBtnCta.iconCode)
                otherPaymentProgress.visibility = View.GONE

                setPaymentMethodsLoading(false)
            }
        }
    }

    /**
     * Old info views are removed first so that a rebind does not append a second title and
     * subtitle. offerCta is kept for the View More Offers tap.
     */
    fun showSavingInfo(savingInfoInfo: TitleIconCtaInfo?) {
        binding.run {
            if (savingInfoInfo == null) {
                savingInfoContainer.visibility = View.GONE
                this@BookingPaymentWidgetView.offerCta = null
            } else {
                savingInfoContainer.visibility = View.VISIBLE
                savingInfoIcon.setIcon(savingInfoInfo.iconCode)
                savingInfoViews.removeAllViews()
                val (view1, view2) = buildInfoViews(savingInfoInfo)
                savingInfoViews.addView(view1)
                savingInfoViews.addView(view2)
                savingInfoCta.text = savingInfoInfo.cta?.title
                this@BookingPaymentWidgetView.offerCta = savingInfoInfo.cta
            }
        }
    }

    /**
     * The subtitle is set as SPANNABLE so that the bold span on the manager name from
     * buildManagerText is kept.
     */
    fun showCorporateInfo(corporateInfo: CorporateInfo?) {
        binding.run {
            if (corporateInfo == null) {
                corporateContainer.visibility = View.GONE
            } else {
                corporateContainer.visibility = View.VISIBLE
                corporateTitle.text = corporateInfo.title
                corporateSubtitle.setText(
                    buildManagerText(corporateInfo),
                    TextView.BufferType.SPANNABLE
                )
            }
        }
    }

    /**
     * taxesText is hidden on every bind, and showTaxes shows it again only when there is a
     * positive tax with a symbol. Each bind with items creates a new layout manager and adapter.
     */
    fun showPricingDetails(pricingDetails: PriceDetail?) {
        binding.run {
            if (pricingDetails == null) {
                priceHeader.visibility = View.GONE
            } else {
                priceHeader.visibility = View.VISIBLE
                taxesText.visibility = View.GONE
                pricingDetails.payablePriceInfo?.let {
                    payablePriceTitle.text = it.title.orEmpty()
                    slasherPrice.text = it.slasherPrice.orEmpty()

                    payablePrice.text = it.price.orEmpty()
                    payablePrice.resetTypeface()

                    it.taxInfo?.let {
                        showTaxes(it)
                    }
                }
                // Collapses the list only while expanded is true, so a list the user expanded
                // stays open across rebinds.
                if (expanded) {
                    priceBreakupList.visibility = View.GONE
                }
                pricingDetails.priceBreakUpItems?.let {
                    priceBreakupList.apply {
                        layoutManager = LinearLayoutManager(context)
                        adapter = PriceBreakUpAdapter2().apply { setItems(it) }
                    }
                }
            }
        }
    }

    fun showPrepaidAmount(prepaidAmountDetails: TitleIconCtaInfo?) {
        binding.run {
            if (prepaidAmountDetails == null) {
                prepaidContainer.visibility = View.GONE
            } else {
                prepaidContainer.visibility = View.VISIBLE
                prepaidTitle.text = prepaidAmountDetails.title
                prepaidSubtitle.text = prepaidAmountDetails.subTitle
                prepaidSubtitle.resetTypeface()
            }
        }
    }

    /**
     * The list is shown whenever the items are non-null, including an empty list. Null info or
     * null items hide it.
     */
    fun showFuturePayments(futurePaymentInfo: FuturePaymentInfo?) {
        val priceBreakUpItems = futurePaymentInfo?.priceBreakUpItems
        val recyclerView =
            if (priceBreakUpItems != null) {
                binding.futurePaymentsList.apply {
                    visibility = View.VISIBLE
                    layoutManager = LinearLayoutManager(context)
                    adapter = PriceBreakUpAdapter2().apply {
                        setItems(priceBreakUpItems)
                    }
                }
            } else {
                null
            }
        if (recyclerView == null) {
            binding.futurePaymentsList.visibility = View.GONE
        }
    }

    /**
     * The breakup is kept only when its inner list has entries. If it is not kept, tapping the
     * breakup link does nothing.
     */
    fun showAlreadyPaid(paidInfo: AlreadyPaidInfo?) {
        binding.run {
            if (paidInfo == null) {
                alreadyPaidContainer.visibility = View.GONE
                this@BookingPaymentWidgetView.priceBreakupData = null
            } else {
                alreadyPaidContainer.visibility = View.VISIBLE
                alreadyPaidTitle.text = paidInfo.title
                alreadyPaidBreakupLink.text = paidInfo.subtitle
                this@BookingPaymentWidgetView.priceBreakupData =
                    if (!AppUtils.isNullOrEmptyCollection(paidInfo.priceBreakupList?.priceBreakupList))
                        paidInfo.priceBreakupList
                    else
                        null
            }
        }
    }

    /**
     * A null status also stops the countdown and forgets timerInfo, so a later re-attach does not
     * restart it.
     */
    fun showPaymentStatus(paymentStatusInfo: PaymentStatusInfo?) {
        binding.run {
            if (paymentStatusInfo == null) {
                paymentStatusContainer.visibility = View.GONE
                cancelTimer()
                timerInfo = null
            } else {
                paymentStatusContainer.visibility = View.VISIBLE
                // A null title leaves the text from the previous bind in place rather than
                // clearing it.
                paymentStatusInfo.title?.let { paymentStatusTitle.text = it }

                paymentStatusInfo.iconCode.let {
                    if (it == null) {
                        paymentStatusIcon.visibility = View.GONE
                    } else {
                        paymentStatusIcon.visibility = View.VISIBLE
                        paymentStatusIcon.setIcon(it)
                    }
                }
                // A timer label starts or restarts the countdown. Without one, the countdown is
                // stopped and forgotten, just as for a null status.
                paymentStatusInfo.timerLabel?.let {
                    timerContainer.visibility = View.VISIBLE
                    it.iconCode.let {
                        if (it == null) {
                            timerIcon.visibility = View.GONE
                        } else {
                            timerIcon.visibility = View.VISIBLE
                            timerIcon.setIcon(it)
                        }
                    }
                    setTimerTitle(it)

                } ?: run {
                    timerContainer.visibility = View.GONE
                    cancelTimer()
                    timerInfo = null
                }
            }
        }
    }

    /**
     * Runs once from init. Every listener set here points to this view's onClick, which tells the
     * tapped view apart by its id.
     */
    fun setupViews() {
        addView(binding.root)
        // Elevation of 2dp and corner radius of 4dp are converted to pixels for the card.
        cardElevation = AppUtils.dpToPx(2f).toFloat()
        radius = AppUtils.dpToPx(4f).toFloat()

        binding.run {
            primaryCtaContainer.setOnClickListener(this@BookingPaymentWidgetView)
            otherPaymentContainer.setOnClickListener(this@BookingPaymentWidgetView)
            alreadyPaidBreakupLink.setOnClickListener(this@BookingPaymentWidgetView)
            priceHeader.setOnClickListener(this@BookingPaymentWidgetView)
            payablePrice.setOnClickListener(this@BookingPaymentWidgetView)
            priceBreakupToggle.setOnClickListener(this@BookingPaymentWidgetView)
            savingInfoCta.setOnClickListener(this@BookingPaymentWidgetView)
            savingInfoCta.setTextColor(
                ResourceUtils.getColor(
                    context,
                    R.color.tomato
                )
            )
            savedCardCvvEdit.setImeOptions(EditorInfo.IME_ACTION_DONE)
        }
    }

    /**
     * A SUCCESS status opens the payment page with the returned data. Any other status shows a
     * message, and that message's error is null unless the resource is a Resource.Error.
     */
    private fun handlePaymentResult(view: BookingPaymentWidgetView, it: Resource<BcpPaymentNavigationData>) {
        with(view) {
            if (it.status == Resource.Status.SUCCESS) {
                val paymentNavigationData = it.data
                bcpNavigator.openPaymentPage(paymentNavigationData)
            } else {
                bcpNavigator.showMessage((it as? Resource.Error)?.error)
            }
        }
    }

    /**
     * Greys the button out. Because isEnabled is false, taps on it no longer reach onClick.
     */
    private fun disableCtaOf() {
        binding.run {
            primaryCtaContainer.run {
                setSheetColor(ColorUtils.getColor(context, R.color.clr_dadada))
                isEnabled = false
            }
        }
    }

    private fun enableCtaOf() {
        binding.run {
            primaryCtaContainer.run {
                setSheetColor(ColorUtils.getColor(context, R.color.light_green))
                isEnabled = true
            }
        }
    }

    /**
     * The single exit for payments. When no plugin is bound, nothing is sent.
     */
    fun dispatchPayment(
        cta: CTA?,
        value: Double,
        cvv: String?,
        cardInfo: SavedCardInfo?,
        isFullPayment: Boolean,
        @BookingPaymentCtaType ctaType: Int
    ) {
        widgetPlugin?.onPaymentCtaClicked(cta, value, cvv, cardInfo, isFullPayment, ctaType)
    }

    /**
     * Returns the CVV only when its length matches one of the card's allowed lengths. For lengths
     * [3, 4], "123" is returned and "12" is rejected. On every failure (null CVV, no card data,
     * empty lengths, wrong length) the field gets focus and an error, and null is returned.
     */
    fun validateCvv(cvv: String?): String? {
        if (cvv != null && savedCardInfo?.cardData != null) {
            IsinLookup.getInstance().getCvvLengths(savedCardInfo?.cardData?.cardIsin)
                    .let {
                        if (AppUtils.isEmptyIntArray(it)) {
                            binding.savedCardCvvEdit.run {
                                requestFocus()
                                error = context.getString(R.string.please_enter_valid_cvv)
                            }
                            return null
                        }
                        if (it.any { cvv.length == it }) {
                            return cvv
                        }
                    }
        }
        binding.savedCardCvvEdit.run {
            requestFocus()
            error = context.getString(R.string.please_enter_valid_cvv)
        }
        return null
    }

    /**
     * Trace starting from true: the first call shows the list with an up arrow and sets expanded
     * to false, and the second hides it with a down arrow and sets it back to true.
     */
    fun togglePriceBreakup() {
        binding.run {
            priceBreakupList.visibility = if (!expanded) {
                priceBreakupToggle.setIcon(ResourceUtils.getIconString(R.string.icon_down_arrow))
                View.GONE
            } else {
                priceBreakupToggle.setIcon(ResourceUtils.getIconString(R.string.icon_up_arrow))
                View.VISIBLE
            }
            expanded = !expanded
        }
    }

    /**
     * Three categories also send a named analytics event. Every CTA, including one with an unknown
     * or null category, is then passed to the presenter's handleNavigationCta.
     */
    fun handleCtaDeeplink(primaryCta: CTA?) {
        when (primaryCta?.category) {
            "bcp_check_refund" -> {
                widgetPlugin?.onWidgetCtaClicked("Refund CTA Clicked", primaryCta)
            }
            "bcp_claim_refund" -> {
                widgetPlugin?.onWidgetCtaClicked("Claim Refund CTA Clicked", primaryCta)
            }
            "bcp_pay_pending" -> {
                widgetPlugin?.onWidgetCtaClicked("Offline Payment CTA Clicked", primaryCta)
            }
        }
        bcpNavigator.handleNavigationCta(primaryCta)
    }

    /**
     * For manager name "AB" and meta "approves", the result is "AB approves" with a bold 12f span
     * over characters 0 to 2. A null name gives an empty span followed by a space and the meta.
     */
    fun buildManagerText(corporateInfo: CorporateInfo): SpannableStringBuilder {
        val spannableText = SpannableStringBuilder()
        val managerText =
            SpannableString("${corporateInfo.managerName.orEmpty()}").apply {
                setSpan(
                    MultiTypefaceSpan("", FontManager.boldTypeface, 12f),
                    0,
                    corporateInfo.managerName.orEmpty().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        spannableText.append(managerText).append(" ").append(
            corporateInfo.managerMeta.orEmpty()
        )
        return spannableText
    }

    /**
     * Always returns two views, the title then the subtitle. showSavingInfo destructures them in
     * that order.
     */
    fun buildInfoViews(data: TitleIconCtaInfo): List<View> {
        val infoTitle = generateInfoTitle(data.title)
        val infoSubtitle = generateInfoSubtitle(data.subTitle)
        return listOf(infoTitle, infoSubtitle)
    }

    private fun generateInfoTitle(title: String?): View {
        return OyoTextView(context).apply {
            text = title.orEmpty()
            resetTypeface()
        }
    }

    private fun generateInfoSubtitle(title: String?): View {
        return OyoTextView(context).apply {
            text = title.orEmpty()
        }
    }

    /**
     * Forwards offer LiveData to openOffer, which ignores a null value.
     */
    private fun handleOfferData(view: BookingPaymentWidgetView, it: OfferData?) {
        view.openOffer(it)
    }

    /**
     * A null item changes nothing, not even the plugin. A non-null item with null data swaps the
     * plugin and observers but leaves every section as it was.
     */
    override fun bind(item: BookingPaymentWidgetConfig?) {
        if (item == null) {
            return
        }
        // The plugin is replaced on every bind. The observers are removed from the previous
        // plugin and observeLiveData registers them against the new plugin.
        widgetPlugin?.observeNavigation()?.removeObserver(navigationObserver)
        widgetPlugin?.observeOffers()?.removeObserver(offersObserver)
        widgetPlugin =
            item.widgetPlugin as BookingPaymentWidgetPlugin.WidgetListener?
        widgetPlugin?.registerView(widgetsToViewListener)
        observeLiveData()
        // Order matters: showPrimaryCta enables the button, and showSavedCard, called after it,
        // may disable it again until a CVV is typed.
        item.data?.run {
            showTitle(item.title)
            showPaymentStatus(status)
            showFuturePayments(futurePaymentInfo)
            showAlreadyPaid(paidInfo)
            showCorporateInfo(corporateInfo)
            showPrepaidAmount(prepaidAmountDetails)
            showPricingDetails(pricingDetails)
            showAdvancePay(advancePayInfo)
            showPrimaryCta(primaryCta)
            showSavedCard(savedCard)
            showOtherPaymentCta(otherPaymentMethodBtnCta)
            showSavingInfo(savingInfo)
        }
    }

    /**
     * Swaps the plugin without moving the observers, which stay on the plugin registered by bind.
     * A null payload changes nothing else. Type 1 and type 3 treat ctaBtnState 1 as loading for
     * the primary button and the payment methods row. Type 2 passes the state to updateCtaState.
     * Any other type, including null change data, does a full bind.
     */
    override fun bindWithPayload(item: BookingPaymentWidgetConfig?, payload: Any?) {
        widgetPlugin =
            item?.widgetPlugin as BookingPaymentWidgetPlugin.WidgetListener?
        payload?.let {
            it as DiffWidgetConfig<*>
            when ((it.changeData as BookingPaymentWidgetCtaState?)?.ctaType) {
                1 -> {
                    val data = (it.changeData as BookingPaymentWidgetCtaState?)
                    this.setPrimaryCtaLoading(data?.ctaBtnState == 1)
                }
                2 -> this.updateCtaState(
                    (it.changeData as BookingPaymentWidgetCtaState?)?.ctaBtnState
                )
                3 -> {
                    val data = (it.changeData as BookingPaymentWidgetCtaState?)
                    this.setPaymentMethodsLoading(data?.ctaBtnState == 1)
                }
                else -> this.bind(item)
            }
        }
    }

    /**
     * The primary button and the other payment row ignore taps while their spinner is visible.
     * Deeplink primary CTAs navigate instead of paying. Otherwise the primary button submits as
     * type 1 full payment, and the other payment row submits as type 3, which skips the CVV check.
     */
    override fun onClick(v: View?) {
        v?.id.let {
            when {
                it == binding.priceHeader.id ||
                        it == binding.payablePrice.id ||
                        it == binding.priceBreakupToggle.id -> {
                    togglePriceBreakup()
                    widgetPlugin?.onWidgetCtaClicked("Dropdown")
                }
                it == binding.primaryCtaContainer.id -> {
                    binding.run {
                        if (!primaryCtaProgress.isVisible()) {
                            if (primaryCta?.type == "deeplink") {
                                handleCtaDeeplink(primaryCta)
                            } else {
                                submitPayment(primaryCta, 1, true)
                            }
                        }
                    }
                }
                it == binding.otherPaymentContainer.id -> {
                    binding.run {
                        if (!otherPaymentProgress.isVisible()) {
                            submitPayment(otherPaymentMethodCta, 3, false)
                        }
                    }
                }
                it == binding.alreadyPaidBreakupLink.id -> {
                    priceBreakupData?.let {
                        bcpNavigator.showPriceBreakup(it)
                        widgetPlugin?.onWidgetCtaClicked("See Brekup")
                    }
                }
                it == binding.savingInfoCta.id -> {
                    widgetPlugin?.onWidgetCtaClicked("View More Offers", offerCta)
                }
                else -> Unit
            }
        }
    }

    /**
     * Swaps the button title for its spinner. A null argument leaves both as they are.
     */
    fun setPrimaryCtaLoading(isLoading: Boolean?) {
        if (isLoading == null) {
            return
        }
        binding.run {
            if (isLoading) {
                primaryCtaTitle.visibility = View.GONE
                primaryCtaProgress.visibility = View.VISIBLE
            } else {
                primaryCtaTitle.visibility = View.VISIBLE
                primaryCtaProgress.visibility = View.GONE
            }
        }
    }

    /**
     * Swaps the payment icon for its spinner. A null argument leaves both as they are.
     */
    fun setPaymentMethodsLoading(isLoading: Boolean?) {
        if (isLoading == null) {
            return
        }
        binding.run {
            if (isLoading) {
                otherPaymentIcon.visibility = View.GONE
                otherPaymentProgress.visibility = View.VISIBLE
            } else {
                otherPaymentIcon.visibility = View.VISIBLE
                otherPaymentProgress.visibility = View.GONE
            }
        }
    }

    /**
     * For a totalTax of 120 with symbol "$", the amount is formatted with the symbol and placed
     * into the taxes_with_amount string, and the text is shown.
     */
    fun showTaxes(taxInfo: TaxInfo) {
        taxInfo.totalTax?.let {
            // Taxes are shown only when the total is above zero and a currency symbol is present.
            // Otherwise the text stays hidden.
            if (it.toFloat() > 0f && !StringUtils.isEmpty(taxInfo.currencySymbol)) {
                val taxAmount = StringUtils.formatAmount(taxInfo.currencySymbol, it.toFloat())
                binding.taxesText.text = ResourceUtils.getFormattedString(R.string.taxes_with_amount, taxAmount)
                binding.taxesText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * State 1 hides the offers CTA and spins its progress. State 2 and every other value show the
     * CTA and stop the spinner, differing only in the order of the calls. A null state changes
     * nothing.
     */
    fun updateCtaState(@CtaState ctaState: Int?) {
        if (ctaState == null) {
            return
        }
        when (ctaState) {
            1 -> {
                binding.run {
                    savingInfoCta.visibility = View.GONE
                    savingInfoProgress.visibility = View.VISIBLE
                    savingInfoProgress.startSpinning()
                }
            }
            2 -> {
                binding.run {
                    savingInfoProgress.visibility = View.GONE
                    savingInfoProgress.stopSpinning()
                    savingInfoCta.visibility = View.VISIBLE
                }
            }
            else -> {
                binding.run {
                    savingInfoCta.visibility = View.VISIBLE
                    savingInfoProgress.visibility = View.GONE
                    savingInfoProgress.stopSpinning()
                }
            }
        }
    }

    /**
     * Setting the field to null as well lets a later start create a fresh timer.
     */
    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * The remaining time is worked out again from the stored timestamp, so time spent detached
     * still counts down.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        timerInfo?.let { setTimerTitle(it) }
    }

    /**
     * Stops the countdown so that its callbacks do not keep writing to the title while detached.
     */
    override fun onDetachedFromWindow() {
        cancelTimer()
        super.onDetachedFromWindow()
    }

    /**
     * Always cancels the old countdown and stores the label first. A null timestamp then returns,
     * leaving the old text. With a timestamp 150000 ms ahead, "2" is shown and updated every 60000
     * ms until onFinish writes 0. A past timestamp shows 0 at once. The title is used as a format
     * pattern with one argument.
     */
    private fun setTimerTitle(timerLabel: TimerInfo) {
        cancelTimer()
        timerInfo = timerLabel
        val currentTimestamp = System.currentTimeMillis()
        val futureTimestamp: Long = timerLabel.timestamp ?: return
        val difference = futureTimestamp - currentTimestamp
        if (difference <= 0) {
            timerLabel.title?.let {
                binding.timerTitle.text = String.format(it, 0)
            }
        } else {
            timerLabel.title?.let {
                binding.timerTitle.text = String.format(it, formatMinutes(difference))
                countDownTimer = object : CountDownTimer(difference, 60000) {
                    override fun onFinish() {
                        binding.timerTitle.text = String.format(it, 0)
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        binding.timerTitle.text = String.format(it, formatMinutes(millisUntilFinished))
                    }

                }.start()
            }
        }
    }

    // Whole minutes left, rounded down
    private fun formatMinutes(millis: Long): String {
        return (millis / 60000).toString()
    }

    /**
     * A null offer is ignored. Otherwise the presenter shows the offers.
     */
    fun openOffer(data: OfferData?) {
        data?.let {
            bcpNavigator.showOffers(it)
        }
    }

    /**
     * The amount is the entered advance amount, or 0.0 when there is none. The CVV check is
     * skipped when there is no card data, the card has errorData, or the type is 3. Otherwise an
     * invalid CVV returns early, and nothing is dispatched.
     */
    fun submitPayment(
        cta: CTA?,
        @BookingPaymentCtaType ctaType: Int,
        isFullPayment: Boolean
    ) {
        var value = advancePayInfo?.enteredAmount?.toDouble().orZero()
        val cvv: String?

        val card = savedCardInfo?.cardData
        if (card == null || savedCardInfo?.errorData != null || ctaType == 3) {
            cvv = null
        } else {
            cvv = validateCvv(binding.savedCardCvvEdit.text?.toString()) ?: return
        }

        dispatchPayment(cta, value, cvv, savedCardInfo, isFullPayment, ctaType)
    }

    /**
     * Both observers follow the hosting activity's lifecycle. The casts require the context to be
     * a BaseActivity.
     */
    fun observeLiveData() {
        widgetPlugin?.observeNavigation()?.observe(context as BaseActivity, navigationObserver)
        widgetPlugin?.observeOffers()?.observe(context as BaseActivity, offersObserver)
    }
}
