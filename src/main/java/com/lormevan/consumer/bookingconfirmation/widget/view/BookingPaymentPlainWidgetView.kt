/*
 * Renders one booking-payment widget from a BookingPaymentPlainConfig and turns taps into calls on
 * the PaymentWidgetEventsDelegate plugin that the config carries. A full bind hides or fills each
 * section (status with a countdown, future payments, already paid, corporate, prepaid, price
 * details, advance pay, saved card, CTAs, savings) and keeps the advance-pay info, saved card and
 * CTAs in fields for later clicks. A payload bind only switches the loading state of one CTA,
 * picked by the ctaType codes 1, 2 and 3, and falls back to a full bind for any other code.
 * Payment taps go through submitPayment, which checks the CVV when a saved card needs one and then
 * asks the plugin for navigation data. The plugin's LiveData results then reach an observer that
 * opens the payment page, a message or the offers screen through bcpNavigator.
 */
package com.lormevan.consumer.bookingconfirmation.widget.view

import androidx.core.content.ContextCompat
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
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.api.model.TaxInfo
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPriceBreakupData
import com.lormevan.consumer.bookingconfirmation.model.common.DiffWidgetConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.AdvancePayInfo
import com.lormevan.consumer.bookingconfirmation.model.widgets.AlreadyPaidInfo
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentCtaType
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentPlainConfig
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
import unnamed.ArrayUtils
import unnamed.BindableView
import unnamed.BookingConfirmationPresenter
import unnamed.BookingPageView
import unnamed.BooleanUtils
import unnamed.DrawableUtils
import unnamed.FontManager
import unnamed.IsinLookup
import androidx.lifecycle.Observer
import unnamed.PaymentWidgetEventsDelegate
import unnamed.PriceBreakUpAdapter2
import unnamed.Resource2
import unnamed.ResourceUtils
import unnamed.StringUtils
import unnamed.TextViewExtensions
import unnamed.WidgetBookingPaymentPlainBinding
import unnamed.isVisible

/**
 * The hosting context must be a BaseActivity, because bcpNavigator and the LiveData observers cast
 * it to one.
 */
class BookingPaymentPlainWidgetView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle), BindableView<BookingPaymentPlainConfig>, View.OnClickListener {

    /**
     * Breakup data from the already-paid section; it is non-null only when its inner list has
     * entries, and a tap on the already-paid subtitle opens it.
     */
    private var priceBreakupData: BcpPriceBreakupData? = null
    /**
     * Set by bindAdvancePay and read by the advance-pay watcher and by submitPayment; its
     * enteredAmount changes only when a typed amount is within range.
     */
    private var advancePayInfo: AdvancePayInfo? = null
    /**
     * When non-null and its CVV field is visible, the book button follows whether a CVV has been
     * typed, and submitPayment requires a valid CVV unless the card carries errorData.
     */
    private var savedCardInfo: SavedCardInfo? = null
    private var primaryCta: CTA? = null
    private var otherPaymentCta: CTA? = null
    /**
     * Passed to the plugin through setView on every full bind, so it has to be set before bind for
     * the plugin to receive it.
     */
    var widgetsToViewListener: BookingPageView? = null
    /**
     * Stored by bindSavingInfo and handed to the plugin when "View More Offers" is tapped.
     */
    private var offersCta: CTA? = null
    private var widgetPlugin: PaymentWidgetEventsDelegate? = null // plugin handling widget operations
    /**
     * The plugin whose LiveData observers are already registered; observeViewModel compares it by
     * identity so that repeat binds with the same plugin add no more observers.
     */
    private var observedPlugin: PaymentWidgetEventsDelegate? = null
    private var paymentTimer: CountDownTimer? = null
    /**
     * The last timer bound; it lets onAttachedToWindow start the countdown again after a detach,
     * and it is cleared by every bindPaymentStatus.
     */
    private var paymentTimerInfo: TimerInfo? = null

    private val binding by lazy { WidgetBookingPaymentPlainBinding.inflate(LayoutInflater.from(context)) } // generated binding class for the widget
    private val bcpNavigator by lazy { BookingConfirmationPresenter(context as BaseActivity) } // To handle all in-app navigations

    init {
        initViews()
    }

    /**
     * Checks each finished edit of the advance-pay field against the min and max of
     * advancePayInfo. An in-range amount is stored and rewritten in currency format with the
     * cursor at the end; an out-of-range amount only sets the field error.
     */
    private val advancePayWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            advancePayInfo?.let {
                // Parses the whole current field text, not just the edited part, so a reformatted
                // value is read back as a number on the next edit.
                val enteredAmount = StringUtils.getInt(binding.etBcpPricingAdvancePay.text.toString()).toInt()
                // Both bounds are inclusive, and a missing bound counts as 0. With min 100 and max
                // 500, the amounts 100 and 500 are accepted and 99 is rejected. With no
                // maxAmount, no amount above 0 passes.
                if (enteredAmount >= BooleanUtils.toIntOrZero(it.minAmount) && enteredAmount <= BooleanUtils.toIntOrZero(it.maxAmount)) {
                    it.enteredAmount = enteredAmount.toDouble()
                    // This setText runs inside afterTextChanged, so the watcher is detached while
                    // the formatted text is written.
                    binding.etBcpPricingAdvancePay.removeTextChangedListener(this)
                    binding.etBcpPricingAdvancePay.setText(StringUtils.formatAmount(it.currency, enteredAmount))
                    binding.etBcpPricingAdvancePay.setSelection(binding.etBcpPricingAdvancePay.length())
                    binding.etBcpPricingAdvancePay.addTextChangedListener(this)
                } else {
                    // The rejected amount is not stored, so enteredAmount keeps its last accepted
                    // value.
                    binding.etBcpPricingAdvancePay.error = it.errorText
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    }

    /**
     * The CVV field drives the book button: it is disabled while the field is empty and enabled as
     * soon as any character is present. The watcher does nothing for a hidden field or with no
     * saved card.
     */
    private val cvvWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (savedCardInfo != null && binding.etBcpPricingSavedCardCvv.visibility == View.VISIBLE && s != null) {
                if (StringUtils.isEmpty(s.toString())) {
                    disableBookButton()
                } else {
                    enableBookButton()
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    // A detached widget stops its countdown and starts it again, from the same deadline, when it
    // is attached again.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        paymentTimerInfo?.let { bindTimer(it) }
    }

    override fun onDetachedFromWindow() {
        paymentTimer?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Shows the minutes left until timer.timestamp, an epoch time in milliseconds compared with
     * System.currentTimeMillis. The title is a format string that takes one argument, the minute
     * count.
     */
    private fun bindTimer(timer: TimerInfo) {
        // Cancels any running countdown first, so that two timers never write into timerTitle at
        // once.
        paymentTimer?.cancel()
        paymentTimer = null
        // The info is kept even if no countdown starts, so an attach calls this method again with
        // the same deadline.
        paymentTimerInfo = timer
        val currentTime = System.currentTimeMillis()
        // With no timestamp the title is left unchanged and no countdown runs.
        timer.timestamp?.let { timestamp ->
            if (timestamp - currentTime > 0) {
                // Example: a deadline 330000 ms away shows "5" (330000 / 60000, rounded down), and
                // a timer for the remaining 330000 ms starts. With a null title, no countdown is
                // created.
                timer.title?.let { title ->
                    binding.timerTitle.text = String.format(title, formatMinutes(timestamp - currentTime))
                    // Ticks come once a minute, so the shown value is the whole minutes left,
                    // rounded down. Each bind cancels the earlier timer and starts a new one.
                    val timer = object : CountDownTimer(timestamp - currentTime, 60_000) {
                        override fun onFinish() {
                            binding.timerTitle.text = String.format(title, 0)
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            binding.timerTitle.text = String.format(title, formatMinutes(millisUntilFinished))
                        }
                    }
                    paymentTimer = timer
                    timer.start()
                }
            } else {
                // A deadline that is now or already past shows 0 minutes and starts no timer.
                timer.title?.let {
                    binding.timerTitle.text = String.format(it, 0)
                }
            }
        }
    }

    /**
     * Integer division by 60000 ms; 150000 ms becomes "2" and anything under a minute becomes "0".
     */
    private fun formatMinutes(millis: Long) = (millis / (1000 * 60)).toString()

    /**
     * Shows the status block with its optional icon and, when a timerLabel is present, the timer
     * row with a countdown. A null status hides the whole block. The icon codes are parsed with
     * toInt, so they have to be numeric strings.
     */
    private fun bindPaymentStatus(status: PaymentStatusInfo?) {
        // A bind without a timer stops the earlier countdown, and no attach starts it again.
        paymentTimer?.cancel()
        paymentTimerInfo = null
        status?.let {
            binding.paymentStatusLayout.visibility = View.VISIBLE
            it.title?.let {
                binding.paymentStatusTitle.text = it
            }
            it.iconCode?.let {
                binding.paymentStatusIcon.visibility = View.VISIBLE
                binding.paymentStatusIcon.setIcon(it.toInt())
            } ?: run {
                binding.paymentStatusIcon.visibility = View.GONE
            }
            // bindTimer sets paymentTimerInfo again, so only a status that has a timerLabel keeps
            // the countdown across detach and attach.
            status.timerLabel?.let {
                binding.timerLayout.visibility = View.VISIBLE
                it.iconCode?.let {
                    binding.timerIcon.visibility = View.VISIBLE
                    binding.timerIcon.setIcon(it.toInt())
                } ?: run {
                    binding.timerIcon.visibility = View.GONE
                }
                bindTimer(it)
            } ?: run {
                binding.timerLayout.visibility = View.GONE
            }
        } ?: run {
            binding.paymentStatusLayout.visibility = View.GONE
        }
    }

    /**
     * Every bind sets a new layout manager and a new adapter holding the given items. A null info
     * or a null item list hides the list.
     */
    private fun bindFuturePayment(futurePaymentInfo: FuturePaymentInfo?) {
        futurePaymentInfo?.priceBreakUpItems?.let {
            binding.futurePaymentList.visibility = View.VISIBLE
            binding.futurePaymentList.layoutManager = LinearLayoutManager(binding.futurePaymentList.context)
            val adapter = PriceBreakUpAdapter2()
            adapter.setItems(it)
            binding.futurePaymentList.adapter = adapter
        } ?: run {
            binding.futurePaymentList.visibility = View.GONE
        }
    }

    /**
     * The title is set as plain text; the manager line is built as a spannable so that the name
     * can carry its own typeface.
     */
    private fun bindCorporateInfo(info: CorporateInfo?) {
        info?.let {
            binding.corporateInfoLayout.visibility = View.VISIBLE
            binding.corporateTitle.text = info.title
            binding.corporateManagerText.setText(buildCorporateText(it), TextView.BufferType.SPANNABLE)
        } ?: run {
            binding.corporateInfoLayout.visibility = View.GONE
        }
    }

    /**
     * Produces "name meta" with only the manager name in a bold 12f typeface. A null name or meta
     * becomes empty, so a missing name leaves a leading space before the meta.
     */
    private fun buildCorporateText(info: CorporateInfo): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        val typefaceSpanManager = SpannableString(info.managerName.orEmpty()).apply {
            // The span covers characters 0 to the name length and is exclusive at both ends, so
            // text appended later does not take on the bold style.
            MultiTypefaceSpan("", FontManager.boldTypeface, 12f).apply {
                setSpan(
                    this,
                    0,
                    info.managerName.orEmpty().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        ssb.append(typefaceSpanManager).append(" ").append(info.managerMeta.orEmpty())
        return ssb
    }

    private fun bindAlreadyPaid(info: AlreadyPaidInfo?) {
        info?.let {
            binding.alreadyPaidLayout.visibility = View.VISIBLE
            binding.alreadyPaidTitle.text = it.title
            binding.alreadyPaidSubtitle.text = it.subtitle
            // takeUnless drops data whose inner list is null or empty, which makes the subtitle
            // tap in onClick do nothing.
            priceBreakupData = info.priceBreakupList?.takeUnless {
                AppUtils.isNullOrEmptyCollection(it.priceBreakupList)
            }
        } ?: kotlin.run {
            binding.alreadyPaidLayout.visibility = View.GONE
            priceBreakupData = null
        }
    }

    private fun bindPrepaidAmount(info: TitleIconCtaInfo?) {
        info?.let {
            binding.prepaidAmountLayout.visibility = View.VISIBLE
            binding.prepaidAmountTitle.text = it.title
            binding.prepaidAmountSubtitle.text = it.subTitle
            binding.prepaidAmountSubtitle.resetTypeface()
        } ?: run {
            binding.prepaidAmountLayout.visibility = View.GONE
        }
    }

    /**
     * Shows the payable title, slasher price, price and tax line. The breakup list gets a new
     * adapter but starts hidden on every bind, and it is opened by the toggle in onClick.
     */
    private fun bindPriceDetail(priceInfo: PriceDetail?) {
        priceInfo?.let {
            binding.pricingDetailsLayout.visibility = View.VISIBLE
            it.payablePriceInfo?.let { payablePriceInfo ->
                binding.payablePriceTitle.text = payablePriceInfo.title.orEmpty()
                binding.slasherPrice.text = payablePriceInfo.slasherPrice.orEmpty()
                binding.payablePrice.text = payablePriceInfo.price.orEmpty()
                binding.payablePrice.resetTypeface()
                bindTaxInfo(payablePriceInfo.taxInfo)
            }
            // The list is hidden before it is filled, so a rebind always leaves the breakup
            // collapsed, whatever the toggle state was before.
            binding.priceBreakupList.visibility = View.GONE
            it.priceBreakUpItems?.let {
                binding.priceBreakupList.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = PriceBreakUpAdapter2().apply {
                        setItems(it)
                    }
                }
            }
        } ?: run {
            binding.pricingDetailsLayout.visibility = View.GONE
        }
    }

    /**
     * Prefills the field with the formatted preFilledAmount, with null read as 0. When maxAmount
     * is present, its value is also used as the field's maximum length.
     */
    private fun bindAdvancePay(info: AdvancePayInfo?) {
        info?.let {
            advancePayInfo = it
            binding.advancePayLayout.visibility = View.VISIBLE
            binding.advancePayTitle.text = it.title.orEmpty()
            val prefill = StringUtils.formatAmount(info.currency, BooleanUtils.toIntOrZero(info.preFilledAmount))
            info.maxAmount?.let { maxAmount ->
                TextViewExtensions.setMaxLength(binding.etBcpPricingAdvancePay, maxAmount.toInt())
            }
            // The watcher is removed while the prefill is written, so the prefill is not checked
            // against the bounds and does not set enteredAmount.
            binding.etBcpPricingAdvancePay.removeTextChangedListener(advancePayWatcher)
            binding.etBcpPricingAdvancePay.setText(prefill)
            binding.etBcpPricingAdvancePay.addTextChangedListener(advancePayWatcher)
        } ?: run {
            advancePayInfo = null
            binding.advancePayLayout.visibility = View.GONE
        }
    }

    /**
     * With errorData the error is shown and the CVV field is hidden, so the book button is not
     * changed here. Without errorData the CVV field is shown, limited to the longest CVV length
     * for the card's ISIN, and the book button is disabled until a CVV is typed.
     */
    private fun bindSavedCard(info: SavedCardInfo?) {
        info?.let {
            savedCardInfo = info
            binding.savedCardLayout.visibility = View.VISIBLE
            binding.savedCardTitle.text = info.title.orEmpty()
            binding.savedCardIcon.setIcon(info.imageUrl)
            info.cardNumberData?.let {
                binding.savedCardNumber.text = it.title.orEmpty()
                binding.savedCardNumber.setTextColor(AppUtils.parseColorOrDefault(it.titleColor, AppColors.blackOpacity87Color))
            }
            info.errorData?.let {
                binding.savedCardError.text = it.title.orEmpty()
                binding.savedCardError.setTextColor(AppUtils.parseColorOrDefault(it.titleColor, AppColors.textRedColor))
                // A hidden CVV field makes cvvWatcher do nothing and lets submitPayment dispatch
                // without a CVV.
                binding.etBcpPricingSavedCardCvv.visibility = View.GONE
            } ?: run {
                binding.etBcpPricingSavedCardCvv.visibility = View.VISIBLE
                // Removing the watcher before adding it keeps a single watcher on the field across
                // repeated binds.
                binding.etBcpPricingSavedCardCvv.removeTextChangedListener(cvvWatcher)
                binding.etBcpPricingSavedCardCvv.addTextChangedListener(cvvWatcher)

                // Example: lengths [3, 4] limit the field to 4 characters. A null or empty result
                // leaves the limit as it was.
                IsinLookup.getInstance().getCvvLengths(info.cardData?.cardIsin)?.let {
                    if (it.isNotEmpty()) {
                        TextViewExtensions.setMaxLength(
                            binding.etBcpPricingSavedCardCvv,
                            BooleanUtils.toIntOrZero(it.maxOrNull())
                        )
                    }
                }
                // This runs after bindPrimaryCta in bind, so it overrides the enabled state that
                // bindPrimaryCta just set.
                disableBookButton()
            }
        } ?: run {
            savedCardInfo = null
            binding.savedCardLayout.visibility = View.GONE
        }
    }

    /**
     * Binding a CTA always ends in the not-loading state, with the icon shown and the progress
     * hidden. A null CTA hides the button and clears the stored CTA, which submitPayment then
     * receives as null.
     */
    private fun bindOtherPayment(cta: CTA?) {
        cta?.let {
            otherPaymentCta = it
            binding.otherPaymentButton.visibility = View.VISIBLE
            binding.otherPaymentTitle.text = it.title.orEmpty()
            binding.otherPaymentSubtitle.text = it.subtitle.orEmpty()
            binding.otherPaymentIcon.setIcon(it.iconCode)
            binding.progressBcpPaymentMethods.visibility = View.GONE
            setOtherPaymentLoading(false)
        } ?: run {
            otherPaymentCta = null
            binding.otherPaymentButton.visibility = View.GONE
        }
    }

    /**
     * The button is enabled and shown in its not-loading state; a later bindSavedCard may disable
     * it again.
     */
    private fun bindPrimaryCta(cta: CTA?) {
        cta?.let {
            primaryCta = it
            binding.bookButton.visibility = View.VISIBLE
            enableBookButton()
            binding.bookButtonText.text = it.title.orEmpty()
            setBookLoading(false)
        } ?: run {
            primaryCta = null
            binding.bookButton.visibility = View.GONE
        }
    }

    /**
     * true swaps the label for the progress bar and false swaps them back; null leaves both
     * unchanged. While the progress bar is visible, onClick ignores taps on the book button.
     */
    private fun setBookLoading(loading: Boolean?) {
        loading?.let {
            if (it) {
                binding.bookButtonText.visibility = View.GONE
                binding.progressBcpBookBtn.visibility = View.VISIBLE
            } else {
                binding.bookButtonText.visibility = View.VISIBLE
                binding.progressBcpBookBtn.visibility = View.GONE
            }
        }
    }

    /**
     * Same swap as setBookLoading, for the other-payment icon and its progress bar; taps on the
     * button are ignored while the progress bar is visible.
     */
    private fun setOtherPaymentLoading(loading: Boolean?) {
        loading?.let {
            if (it) {
                binding.otherPaymentIcon.visibility = View.GONE
                binding.progressBcpPaymentMethods.visibility = View.VISIBLE
            } else {
                binding.otherPaymentIcon.visibility = View.VISIBLE
                binding.progressBcpPaymentMethods.visibility = View.GONE
            }
        }
    }

    private fun bindSavingInfo(info: TitleIconCtaInfo?) {
        info?.let {
            binding.savingInfoLayout.visibility = View.VISIBLE
            binding.savingInfoIcon.setIcon(it.iconCode)
            // The container is cleared first, so repeated binds do not stack title and subtitle
            // views.
            binding.savingInfoContainer.removeAllViews()
            val views = buildSavingViews(it)
            // buildSavingViews always returns exactly two views, the title and then the subtitle,
            // which these two indexes depend on.
            binding.savingInfoContainer.addView(views[0])
            binding.savingInfoContainer.addView(views[1])
            binding.viewOffersCta.text = it.cta?.title
            offersCta = it.cta
        } ?: kotlin.run {
            binding.savingInfoLayout.visibility = View.GONE
            offersCta = null
        }
    }

    /**
     * Example: a totalTax of 0, or a missing currency symbol, keeps the tax line hidden.
     */
    private fun bindTaxInfo(taxInfo: TaxInfo?) {
        // Hidden first, so a tax line from an earlier bind does not stay on screen when the new
        // data has no tax.
        binding.taxesText.visibility = View.GONE
        taxInfo?.let {
            it.totalTax?.let { value ->
                val financeValue = value.toFloat()
                // The tax line is shown only for a positive total with a currency symbol.
                // Otherwise it stays hidden.
                if (financeValue > 0f && !StringUtils.isEmpty(it.currencySymbol)) {
                    val taxValue = StringUtils.formatPrice(it.currencySymbol, financeValue)
                    binding.taxesText.text = ResourceUtils.getFormattedString(R.string.taxes_with_amount, taxValue)
                    binding.taxesText.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * nullIfEmpty makes a null title and an empty title both hide the view.
     */
    private fun bindTitle(title: String?) {
        BooleanUtils.nullIfEmpty(title)?.let {
            binding.widgetTitle.visibility = View.VISIBLE
            binding.widgetTitle.text = it
            binding.widgetTitle.resetTypeface()
        } ?: run {
            binding.widgetTitle.visibility = View.GONE
        }
    }

    private fun buildSavingViews(data: TitleIconCtaInfo): List<View> {
        val title = OyoTextView(context)
        val subtitle = OyoTextView(context)
        title.text = data.title.orEmpty()
        title.resetTypeface()
        subtitle.text = data.subTitle.orEmpty()
        return listOf(title, subtitle)
    }

    /**
     * Returns the CVV only when its length equals one of the lengths looked up for the card's
     * ISIN. Example: with lengths [3, 4], "123" is returned and "12" is not. Every other outcome
     * focuses the CVV field, sets the error and returns null.
     */
    private fun validateCvv(value: String?): String? {
        value?.let {
            savedCardInfo?.let { saveInfo ->
                saveInfo.cardData?.let { card ->
                    val cvvLengths = IsinLookup.getInstance().getCvvLengths(card.cardIsin)

                    // An ISIN with no known lengths rejects any CVV.
                    if (AppUtils.isEmptyIntArray(cvvLengths)) {
                        binding.etBcpPricingSavedCardCvv.requestFocus()
                        binding.etBcpPricingSavedCardCvv.setError(context.getString(R.string.please_enter_valid_cvv))
                        return null
                    } else {
                        // Only the length is compared here; the characters themselves are not
                        // checked.
                        for (length in cvvLengths) {
                            if (value.length == length) {
                                return value
                            }
                        }
                    }
                }
            }
        }
        // Reached for a null value, a missing saved card or card data, or a length with no match.
        binding.etBcpPricingSavedCardCvv.requestFocus()
        binding.etBcpPricingSavedCardCvv.setError(context.getString(R.string.please_enter_valid_cvv))
        return null
    }

    /**
     * Switches the offers CTA: state 1 shows a spinning progress in place of the CTA. State 2 and
     * every other value stop the spinner and show the CTA, and a null state changes nothing.
     */
    private fun bindCtaState(@CtaState ctaState: Int?) {
        ctaState?.let {
            when (it) {
                1 -> {
                    binding.viewOffersCta.visibility = View.GONE
                    binding.progressOffers.visibility = View.VISIBLE
                    binding.progressOffers.startSpinning()
                }
                2 -> {
                    binding.progressOffers.visibility = View.GONE
                    binding.progressOffers.stopSpinning()
                    binding.viewOffersCta.visibility = View.VISIBLE
                }
                else -> {
                    binding.viewOffersCta.visibility = View.VISIBLE
                    binding.progressOffers.visibility = View.GONE
                    binding.progressOffers.stopSpinning()
                }
            }
        }
    }

    /**
     * One listener serves all the clickable views that initViews registers, and it tells them
     * apart by view id.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        val isBreakupViewClicked = viewId == binding.pricingDetailsLayout.id || viewId == binding.payablePrice.id
        val isToggleClick = isBreakupViewClicked || viewId == binding.breakupToggleIcon.id
        // The pricing layout, the payable price and the arrow icon all toggle the same breakup
        // list and report the same "Dropdown" event.
        if (isToggleClick) {
            toggleBreakupList()
            widgetPlugin?.onWidgetCtaClicked("Dropdown", null)
        } else if (viewId == binding.bookButton.id) {
            if (!binding.progressBcpBookBtn.isVisible()) {
                // A deeplink CTA only navigates and reports its category; every other book CTA
                // goes through payment with type code 1.
                if (primaryCta?.type == "deeplink") {
                    handleCtaAction(primaryCta)
                } else {
                    submitPayment(primaryCta, 1, true)
                }
            }
        } else if (viewId == binding.otherPaymentButton.id) {
            // Code 3 is the same code that bindWithPayload uses for this button's loading state,
            // and it makes submitPayment skip the CVV check.
            if (!binding.progressBcpPaymentMethods.isVisible()) {
                submitPayment(otherPaymentCta, 3, false)
            }
        } else if (viewId == binding.alreadyPaidSubtitle.id) {
            // Without breakup data the tap does nothing and no event is sent.
            priceBreakupData?.let {
                bcpNavigator.showPriceBreakup(it)
                widgetPlugin?.onWidgetCtaClicked("See Brekup", null)
            }
        } else if (viewId == binding.viewOffersCta.id) {
            widgetPlugin?.onWidgetCtaClicked("View More Offers", offersCta)
        }
    }

    /**
     * The arrow icon follows the list: down when the tap collapses it and up when the tap expands
     * it.
     */
    private fun toggleBreakupList() {
        val isListVisible = binding.priceBreakupList.visibility == View.VISIBLE
        binding.priceBreakupList.visibility = if (isListVisible) {
            binding.breakupToggleIcon.setIcon(ResourceUtils.getString(R.string.icon_down_arrow))
            View.GONE
        } else {
            binding.breakupToggleIcon.setIcon(ResourceUtils.getString(R.string.icon_up_arrow))
            View.VISIBLE
        }
    }

    /**
     * Sends the accepted advance-pay amount (0 when none was accepted) to the plugin. A CVV is
     * checked and sent only when the saved card has card data, carries no error and the CTA is not
     * code 3.
     */
    private fun submitPayment(cta: CTA?, @BookingPaymentCtaType ctaType: Int, isBook: Boolean) {
        val advancePayAmount = BooleanUtils.toDoubleOrZero(advancePayInfo?.enteredAmount)
        if (savedCardInfo?.cardData == null || savedCardInfo?.errorData != null || ctaType == 3) {
            dispatchPayment(cta, advancePayAmount, null, savedCardInfo, isBook, ctaType)
        } else {
            // An invalid CVV leaves the field error from validateCvv in place and dispatches
            // nothing.
            validateCvv(binding.etBcpPricingSavedCardCvv.text?.toString())?.let {
                dispatchPayment(cta, advancePayAmount, it, savedCardInfo, isBook, ctaType)
            }
        }
    }

    /**
     * With no plugin bound, the call does nothing.
     */
    private fun dispatchPayment(cta: CTA?, advpayAmount: Double, validatedCvv: String?, savedCardInfo: SavedCardInfo?, isBook: Boolean, @BookingPaymentCtaType ctaType: Int) {
        widgetPlugin?.fetchPaymentNavigationData(cta, advpayAmount, validatedCvv, savedCardInfo, isBook, ctaType)
    }

    /**
     * The button is greyed and disabled, so no tap reaches onClick until enableBookButton is
     * called.
     */
    private fun disableBookButton() {
        binding.bookButton.setSheetColor(ContextCompat.getColor(binding.bookButton.context, R.color.clr_dadada))
        binding.bookButton.isEnabled = false
    }

    private fun enableBookButton() {
        binding.bookButton.setSheetColor(ContextCompat.getColor(binding.bookButton.context, R.color.light_green))
        binding.bookButton.isEnabled = true
    }

    /**
     * Called from init, where binding is inflated for the first time; every click target is
     * registered here once.
     */
    private fun initViews() {
        // The widget spans the parent's width and wraps its height.
        layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
        binding.bookButton.setOnClickListener(this)
        binding.otherPaymentButton.setOnClickListener(this)
        binding.alreadyPaidSubtitle.setOnClickListener(this)
        binding.pricingDetailsLayout.setOnClickListener(this)
        binding.payablePrice.setOnClickListener(this)
        binding.breakupToggleIcon.setOnClickListener(this)
        binding.viewOffersCta.setOnClickListener(this)
        binding.viewOffersCta.setTextColor(ResourceUtils.getColor(context, R.color.tomato))
        binding.etBcpPricingSavedCardCvv.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    /**
     * Sends an event only for the two refund categories, then passes every CTA to the navigator,
     * including those with other categories or a null CTA.
     */
    private fun handleCtaAction(cta: CTA?) {
        when {
            cta?.category == "bcp_check_refund" -> {
                widgetPlugin?.onWidgetCtaClicked("Refund CTA Clicked", cta)
            }
            cta?.category == "bcp_claim_refund" -> {
                widgetPlugin?.onWidgetCtaClicked("Claim Refund CTA Clicked", cta)
            }
        }
        bcpNavigator.handleNavigationCta(cta)
    }

    /**
     * Updates the plugin on every call, but a null diff binds nothing else. The change data is
     * cast to BookingPaymentWidgetCtaState, so another type in the diff throws.
     */
    override fun bindWithPayload(config: BookingPaymentPlainConfig?, diff: Any?) {
        widgetPlugin = config?.widgetPlugin as PaymentWidgetEventsDelegate?
        diff?.let {
            // Code 1 drives the book-button loader, 2 the offers CTA and 3 the other-payment
            // loader, with ctaBtnState 1 meaning loading. Any other code, or null change data,
            // runs a full bind.
            val diffData = (it as DiffWidgetConfig<*>).changeData as BookingPaymentWidgetCtaState?
            when (diffData?.ctaType) {
                1 -> {
                    setBookLoading(diffData?.ctaBtnState == 1)
                }
                2 -> {
                    bindCtaState(diffData?.ctaBtnState)
                }
                3 -> {
                    setOtherPaymentLoading(diffData?.ctaBtnState == 1)
                }
                else -> bind(config)
            }
        }
    }

    /**
     * A null config does nothing. A config without data still sets the plugin, passes it the view
     * listener and registers observers, but leaves every section as it was.
     */
    override fun bind(config: BookingPaymentPlainConfig?) {
        config?.let {
            widgetPlugin = config.widgetPlugin as PaymentWidgetEventsDelegate?
            widgetPlugin?.setView(widgetsToViewListener)
            // Observers are registered once per widget plugin, with the hosting BaseActivity as
            // the lifecycle owner.
            observeViewModel()

            // Each section hides itself when its part of the data is null, so sections from an
            // earlier bind do not stay visible.
            config.data?.let {
                bindTitle(config.title)
                bindPaymentStatus(it.status)
                bindFuturePayment(it.futurePaymentInfo)
                bindAlreadyPaid(it.paidInfo)
                bindCorporateInfo(it.corporateInfo)
                bindPrepaidAmount(it.prepaidAmountDetails)
                bindPriceDetail(it.pricingDetails)
                bindAdvancePay(it.advancePayInfo)
                bindPrimaryCta(it.primaryCta)
                // bindSavedCard runs after bindPrimaryCta so that it can disable the book button
                // that bindPrimaryCta has just enabled.
                bindSavedCard(it.savedCard)
                bindOtherPayment(it.otherPaymentMethodBtnCta)
                bindSavingInfo(it.savingInfo)
            }
        }
    }

    /**
     * Registers on the plugin's navigation and offer LiveData; binding the same plugin again
     * returns early and adds no more observers.
     */
    private fun observeViewModel() {
        // On the first bind with no plugin, both values are null and nothing is registered.
        if (observedPlugin === widgetPlugin) return
        observedPlugin = widgetPlugin
        // SUCCESS opens the payment page with the returned data; every other status shows the
        // error message, which may be null.
        widgetPlugin?.getNavigationData()?.observe(context as BaseActivity, Observer {
            if (it.status == Resource2.Status2.SUCCESS) {
                bcpNavigator.openPaymentPage(it.data)
            } else {
                bcpNavigator.showMessage(it.error?.message)
            }
        })

        widgetPlugin?.getOfferData()?.observe(context as BaseActivity, Observer {
            openOffer(it)
        })
    }

    /**
     * A null offer value is ignored; otherwise the navigator opens the offers screen.
     */
    private fun openOffer(data: OfferData?) {
        data?.let { bcpNavigator.showOffers(it) }
    }
}
