/*
 * Renders a booking-confirmation payment block: tabs for the partial-pay, pay-at-hotel and
 * full-pay categories, the amount and offers for the selected option, an optional preferred
 * payment mode, and a primary call-to-action button. A full bind merges tabs, option data and
 * price breakups into one map keyed by category, picks a selected entry, then renders it. Tab
 * taps, the price-breakup icon and the primary button go through onClick, while offer taps are
 * throttled separately. A payload bind changes only the button loading state, the offer state or
 * the preferred payment. applyPaymentMode must run before bindPaymentOptions because the
 * change-mode CTA it stores decides which CTA is shown.
 */
package com.lormevan.consumer.bookingconfirmation.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPriceBreakupData
import com.lormevan.consumer.bookingconfirmation.model.common.DiffWidgetConfig
import com.lormevan.consumer.bookingconfirmation.model.common.PartialWidgetTabData
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPartialPaymentWidgetConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentWidgetCtaState
import com.lormevan.consumer.bookingconfirmation.model.widgets.CtaState
import com.lormevan.consumer.bookingconfirmation.model.widgets.OfferData
import com.lormevan.consumer.bookingconfirmation.model.widgets.PaymentOptionData
import com.lormevan.consumer.bookingconfirmation.model.widgets.PaymentOptionTabs
import com.lormevan.consumer.bookingconfirmation.model.widgets.PricingDetail
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.hotel_v2.model.common.PaymentModeData
import com.lormevan.consumer.hotel_v2.model.common.PaymentSelectModeData
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import unnamed.BindableView
import unnamed.BookingConfirmationPresenter
import unnamed.BookingPageView
import unnamed.BookingPartialPaymentWidgetPlugin
import androidx.core.text.HtmlCompat
import unnamed.IconUtils
import unnamed.PartialPaymentWidgetBinding
import unnamed.PaymentActionListener
import unnamed.Resource2
import unnamed.ResourceUtils
import unnamed.StringUtils
import unnamed.amountOrNull
import unnamed.getPaymentModeIcon
import unnamed.isVisible
import unnamed.parseColorOrDefault
import unnamed.AppUtils2
import unnamed.PaymentModeViewsKt
import unnamed.setThrottledClickListener
import unnamed.setVisible
import unnamed.isTrue
import unnamed.nullIfBlank

/**
 * Acts both as a bindable list widget and as the click listener for its own tab, icon and button
 * views.
 */
class BookingPartialPaymentWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), BindableView<BookingPartialPaymentWidgetConfig?>, View.OnClickListener {

    /**
     * Inflated into this view and attached to it; the first access happens in init through
     * setupListeners, so the layout exists before any bind.
     */
    val binding by lazy {
        PartialPaymentWidgetBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
    /**
     * Replaced on every bind from the config, and by the payload bind even when the payload is
     * null.
     */
    var widgetPlugin: BookingPartialPaymentWidgetPlugin.WidgetEventsListener? = null
    /**
     * Handed to the plugin during a full bind, so it has to be set before bind for the plugin to
     * receive it.
     */
    var widgetsToViewListener: BookingPageView? = null

    /**
     * When null, applyPaymentMode clears changeModeCta, which keeps the preferred payment section
     * hidden and the plain CTA in use.
     */
    var paySelectViewListener: PaymentActionListener? = null
    /**
     * Casts the context to BaseActivity on first use; a host whose context is not a BaseActivity
     * fails with ClassCastException at that point.
     */
    private val bcpNavigator by lazy {
        BookingConfirmationPresenter(context as BaseActivity)
    }

    /**
     * Each category key holds one merged entry that can carry a tab, payment option data and a
     * category price breakup; getTabView only shows keys for the three known tabs.
     */
    private val tabDataMap = hashMapOf<String, PartialWidgetTabData?>()
    var selectedTabData: PartialWidgetTabData? = null
    private var offerCta: CTA? = null
    /**
     * Counts the non-null option data entries that have a category in the last bindWidgetData
     * call, and is sent with every analytics event.
     */
    var optionCount: Int = 0
    /**
     * Comma-joined labels of the bound options, for example "a" then "b" gives "a, b".
     */
    var gaLabel: String? = null
    var pricingDetail: PricingDetail? = null
    private var priceBreakupData: BcpPriceBreakupData? = null
    /**
     * Non-null only when both a payment mode and paySelectViewListener were present in
     * applyPaymentMode; it gates usePreferredCta.
     */
    private var changeModeCta: CTA? = null
    /**
     * When true, the preferredCta of the option data is shown and clicked instead of its regular
     * cta.
     */
    var usePreferredCta: Boolean = false
    var preferredPaymentConfig: PaymentOptionItemConfig? = null

    /**
     * setupListeners touches binding, so the layout inflates and click handlers are wired when the
     * view is created.
     */
    init {
        setupListeners()
    }

    /**
     * The divider and the preferred payment section share one flag; because updatePreferredPayment
     * runs after the offer block in bindPaymentOptions, this call sets the divider's final
     * visibility.
     */
    fun updatePreferredPaymentVisibility() {
        binding.bottomDivider.setVisible(usePreferredCta)
        binding.preferredPayment.root.setVisible(usePreferredCta)
    }

    /**
     * Full bind: nothing happens for a null config; otherwise it reattaches the plugin,
     * re-registers observers, renders the data and reports a view event.
     */
    override fun bind(data: BookingPartialPaymentWidgetConfig?) {
        data?.let {
            // A null plugin casts to null, but a plugin of another listener type throws
            // ClassCastException.
            widgetPlugin = data.getWidgetPlugin() as BookingPartialPaymentWidgetPlugin.WidgetEventsListener?
            widgetPlugin?.setWidgetView(widgetsToViewListener)
            // This replaces the observers on every full bind, including the rebinds triggered
            // from the payload path.
            observeLiveData()
            // Without inner data, the view keeps its earlier content and only the view event is
            // reported.
            data.data?.let { dataModel ->
                setTitle(dataModel.title)
                bindWidgetData(
                    dataModel.paymentOptionTabs, dataModel.paymentOptionData,
                    dataModel.pricingDetails, dataModel.paymentModeData
                )
                // Stored after bindWidgetData, which uses its own parameter; showPriceBreakup
                // reads this field later.
                pricingDetail = dataModel.pricingDetails
            }
            // Runs after bindWidgetData, so optionCount and gaLabel describe the data just bound.
            widgetPlugin?.onWidgetViewed(
                optionCount,
                gaLabel,
                preferredPaymentConfig?.paymentMode
            )
        }
    }

    /**
     * Partial bind: a null payload only updates widgetPlugin; a non-null payload must be a
     * DiffWidgetConfig, or the cast throws.
     */
    override fun bind(data: BookingPartialPaymentWidgetConfig?, payload: Any?) {
        widgetPlugin = data?.getWidgetPlugin() as BookingPartialPaymentWidgetPlugin.WidgetEventsListener?
        if (payload != null) {
            // A null change gives a null ctaType and falls into the full rebind branch.
            val change = (payload as DiffWidgetConfig<*>).changeData as BookingPaymentWidgetCtaState?
            when (change?.ctaType) {
                // Type 1 drives the primary button spinner, which is shown only when ctaBtnState
                // equals 1.
                1 -> setPrimaryCtaLoading(change.ctaBtnState == 1)
                // Type 2 is passed on as the offer state; setCtaState ignores a null state.
                2 -> setCtaState(change.ctaBtnState)
                // Type 4 data that is not a PaymentOptionItemConfig becomes null, which clears the
                // preferred payment.
                4 -> setPreferredPayment(change.data as? PaymentOptionItemConfig)
                else -> {
                    // Every other type, and a null change, falls back to a full rebind with this
                    // data.
                    bind(data)
                }
            }
        }
    }

    /**
     * Shows the tab row and rebuilds it from tabDataMap, so a tab shows only when its category key
     * is in the map.
     */
    private fun getTabView() {
        binding.paymentTabsContainer.setVisible(true)
        // Categories other than the three known tabs are skipped. Tabs without an entry are
        // hidden.
        binding.partialPayTab.visibility = View.GONE
        binding.payAtHotelTab.visibility = View.GONE
        binding.fullPayTab.visibility = View.GONE
        // HashMap order does not matter here because each known key drives its own view.
        tabDataMap.keys.forEach {
            when (it) {
                "partial_pay" -> {
                    binding.partialPayTab.visibility = View.VISIBLE
                    binding.partialPayTab.setData(tabDataMap[it]?.paymentOptionTab)
                }
                "pay_at_hotel" -> {
                    binding.payAtHotelTab.visibility = View.VISIBLE
                    binding.payAtHotelTab.setData(tabDataMap[it]?.paymentOptionTab)
                }
                "full_pay" -> {
                    binding.fullPayTab.visibility = View.VISIBLE
                    binding.fullPayTab.setData(tabDataMap[it]?.paymentOptionTab)
                }
            }
        }
    }

    /**
     * Adds an entry only when the category has none, so existing tab or breakup data is kept, and
     * then selects it; a null category changes nothing. No views are redrawn.
     */
    fun registerTab(paymentOptionData: PaymentOptionData) {
        val key = paymentOptionData.category ?: return
        tabDataMap[key] ?: tabDataMap.put(key, PartialWidgetTabData(key, paymentOptionData = paymentOptionData))
        selectedTabData = tabDataMap[key]
    }

    /**
     * Reports the click to the plugin with code 1 and logs a "Pay Now Clicked" event for the given
     * tab.
     */
    private fun handlePayNow(cta: CTA, tabId: String?) {
        widgetPlugin?.onCtaClicked(cta, 1)
        widgetPlugin?.onWidgetCtaClicked(
            "Pay Now Clicked", null, tabId,
            optionCount, gaLabel
        )
    }

    /**
     * A null argument leaves every view as it was; the local bindings variable only records
     * whether a primary CTA existed, so the CTA views can be hidden when it did not.
     */
    fun bindPaymentOptions(paymentOptionData: PaymentOptionData?) {
        paymentOptionData?.let {
            var bindings: PartialPaymentWidgetBinding? = null

            it.data?.let { list ->
                val data = list.firstOrNull { label -> label.category == "display_amount" }
                val offerData = list.firstOrNull { label -> label.category == "offers" }
                val paymentModeData = list.firstOrNull { label -> label.category == "payment_mode" }

                binding.displayAmountTitle.text = data?.title
                // Without a display_amount row, the title becomes null and the subtitle becomes
                // empty text.
                binding.priceBreakupIcon.setIcon(IconUtils.getIcon(data?.titleIconCode.getPaymentModeIcon()))
                binding.displayAmountSubtitle.text = HtmlCompat.fromHtml(data?.subtitle ?: "", 0)

                offerData?.let { data ->
                    binding.offerDivider.visibility = View.VISIBLE
                    binding.offerTv.visibility = View.VISIBLE
                    binding.offerIcon.visibility = View.VISIBLE
                    binding.offerTv.text = data.title
                    binding.offerIcon.setIcon(IconUtils.getIcon(data.subtitleIconCode.getPaymentModeIcon()))
                    offerCta = data.cta
                    // The bottom divider is only ever turned on here, and
                    // updatePreferredPaymentVisibility then overrides it.
                    if (data.bottomDivider.isTrue()) binding.bottomDivider.visibility = View.VISIBLE
                } ?: run {
                    binding.offerDivider.visibility = View.GONE
                    binding.offerTv.visibility = View.GONE
                    binding.offerIcon.visibility = View.GONE
                }

            }
            // Must run before the CTA is chosen, because it recomputes usePreferredCta from
            // changeModeCta and this option data.
            updatePreferredPayment(it)
            val primaryCta = if (usePreferredCta) it.preferredCta else it.cta
            primaryCta?.let { cta ->
                bindings = binding
                if (!StringUtils.isEmpty(cta.title)) {
                    binding.primaryCtaButton.visibility = View.VISIBLE
                    binding.primaryCtaText.text = cta.title
                    binding.primaryCtaText.setTextColor(AppUtils2.parseColorOrNegative(cta.titleColor))
                    // Resets any spinner left from an earlier option so the new title shows.
                    setPrimaryCtaLoading(false)
                } else {
                    // A CTA with an empty title hides the button but can still show its subtitle.
                    binding.primaryCtaButton.visibility = View.GONE
                }

                if (!StringUtils.isEmpty(cta.subtitle)) {
                    binding.ctaSubtitle.visibility = View.VISIBLE
                    binding.ctaSubtitle.text = cta.subtitle
                    binding.ctaSubtitle.setTextColor(
                        parseColorOrDefault(
                            cta.subtitleColor, ResourceUtils.getColor(R.color.subtitle_colour)
                        )
                    )
                    // "center" centers the subtitle and drops the spacer; any other alignment,
                    // null included, aligns it to the start with the spacer shown.
                    if (cta.alignment == "center") {
                        binding.ctaSubtitle.gravity = Gravity.CENTER_HORIZONTAL
                        binding.ctaSubtitleSpacer.visibility = View.GONE
                    } else {
                        binding.ctaSubtitle.gravity = Gravity.START
                        binding.ctaSubtitleSpacer.visibility = View.VISIBLE
                    }
                } else {
                    binding.ctaSubtitleSpacer.visibility = View.GONE
                    binding.ctaSubtitle.visibility = View.GONE
                }
            }

            // Reached with bindings still null when there is no CTA for the current mode, so all
            // button views are hidden.
            if (bindings == null) {
                binding.ctaSubtitleSpacer.visibility = View.GONE
                binding.primaryCtaButton.visibility = View.GONE
                binding.ctaSubtitle.visibility = View.GONE
            }

        }
    }

    /**
     * A null value leaves the state unchanged; while the spinner shows, onClick ignores taps on
     * the primary button.
     */
    private fun setPrimaryCtaLoading(isLoading: Boolean?) {
        isLoading ?: return
        with(binding) {
            if (isLoading) {
                primaryCtaText.visibility = View.GONE
                progressBcpPaymentBtn.visibility = View.VISIBLE
            } else {
                primaryCtaText.visibility = View.VISIBLE
                progressBcpPaymentBtn.visibility = View.GONE
            }
        }
    }

    /**
     * Offer taps are turned off by onViewMoreOffers and turned back on only by setCtaState.
     */
    private fun setOfferClickable(clickable: Boolean) {
        with(binding) {
            offerIcon.isClickable = clickable
            offerTv.isClickable = clickable
        }
    }

    // 1 = loading, 2 = loaded, anything else = error
    fun setCtaState(@CtaState ctaState: Int?) {
        // A null state changes nothing.
        ctaState ?: return
        when (ctaState) {
            // Loading: offer taps are turned off and the icon is swapped for a spinning progress
            // bar.
            1 -> {
                setOfferClickable(false)
                binding.offerIcon.visibility = View.GONE
                binding.offerProgressBar.visibility = View.VISIBLE
                binding.offerProgressBar.startSpinning()
            }
            // The loaded branch and the fallback branch leave the same end state: taps on, icon
            // shown, spinner stopped and hidden.
            2 -> {
                setOfferClickable(true)
                binding.offerProgressBar.visibility = View.GONE
                binding.offerProgressBar.stopSpinning()
                binding.offerIcon.visibility = View.VISIBLE
            }
            else -> {
                setOfferClickable(true)
                binding.offerIcon.visibility = View.VISIBLE
                binding.offerProgressBar.visibility = View.GONE
                binding.offerProgressBar.stopSpinning()
            }
        }
    }

    /**
     * Picks the CTA with the same preferred-or-regular rule as bindPaymentOptions, so the click
     * matches the button shown; with no selected data or CTA, nothing happens.
     */
    fun onPrimaryCtaClick() {
        val cta = selectedTabData?.paymentOptionData?.let {
            if (usePreferredCta) it.preferredCta else it.cta
        }
            ?: return
        // The category check comes first, so a booking_pay_now CTA goes to the payment listener
        // even if its type is deeplink.
        if (cta.category == "booking_pay_now") {
            paySelectViewListener?.onPaymentResult(
                cta.ctaData?.amountOrNull,
                cta.prepaidPaymentCTAType
            )
            widgetPlugin?.onWidgetCtaClicked(
                "Pay Now Clicked", null, selectedTabData?.category,
                optionCount, gaLabel, paySelectViewListener?.getPaymentModeId(),
                preferredPaymentConfig?.paymentMode
            )
        } else if (cta.type == "deeplink")
            // Other deeplink CTAs log an event by category and then navigate; all remaining CTAs
            // go to handlePayNow.
            handleDeeplinkCta(cta)
        else handlePayNow(cta, selectedTabData?.category)
    }

    /**
     * Both the data and paySelectViewListener are needed to keep changeModeCta; otherwise it is
     * cleared, which turns off preferred mode in the next updatePreferredPayment.
     */
    fun applyPaymentMode(data: PaymentModeData?) {
        changeModeCta = if (paySelectViewListener == null || data == null) null
        else data.changeModeCta
        if (data != null && paySelectViewListener != null) {
            // The listener is told the mode first, and the config is then read back from it.
            paySelectViewListener?.onPaymentModeSelected(data)
            preferredPaymentConfig = paySelectViewListener?.paymentOptionConfig
        }
    }

    /**
     * Null turns off preferred mode and hides the section; a config is bound and stored, but
     * neither usePreferredCta nor visibility changes, and the primary CTA is not rebound.
     */
    fun setPreferredPayment(config: PaymentOptionItemConfig?) {
        (
            config ?: run {
                usePreferredCta = false
                preferredPaymentConfig = null
                updatePreferredPaymentVisibility()
                return
            }
            ).apply {
            PaymentModeViewsKt.bindPaymentMode(binding.preferredPayment, this)
            this@BookingPartialPaymentWidgetView.preferredPaymentConfig = this
        }
    }

    /**
     * Preferred mode needs three things: a change-mode CTA, a preferred_payment row, and a
     * preferredCta. For example, with no paySelectViewListener, changeModeCta is null, so the
     * section hides and the regular cta is used.
     */
    fun updatePreferredPayment(data: PaymentOptionData?) {
        val preferredPayment = data?.data?.firstOrNull {
            it.category == "preferred_payment"
        }

        usePreferredCta = changeModeCta != null && preferredPayment != null && data?.preferredCta != null

        if (usePreferredCta) {
            // Shows the preferred mode title and icon; tapping it asks the listener to change mode
            // with changeModeCta.
            PaymentModeViewsKt.bindModeSelection(
                binding.preferredPayment, PaymentSelectModeData(
                    preferredPayment?.title,
                    preferredPayment?.subtitleIconCode.getPaymentModeIcon()
                )
            ) { paySelectViewListener?.onChangePayMode(changeModeCta) }

            // A config that is already known is drawn over the basic title and icon.
            preferredPaymentConfig?.let { paymentOptionItemConfig ->
                PaymentModeViewsKt.bindPaymentMode(binding.preferredPayment, paymentOptionItemConfig)
            }
        }

        updatePreferredPaymentVisibility()
    }

    /**
     * Clears the selected flag on the old tab and sets it on the new one, switches
     * selectedTabData, redraws the tabs and option views, and logs a "Tab Clicked" event.
     */
    fun selectTab(tabId: String) {
        tabDataMap[selectedTabData?.category].run {
            this?.paymentOptionTab?.isSelected = false
            tabDataMap[selectedTabData?.category ?: ""] = this
        }
        tabDataMap[tabId].run {
            this?.paymentOptionTab?.isSelected = true
            tabDataMap[tabId] = this
        }
        // An id not in the map leaves selectedTabData null; bindPaymentOptions then leaves the
        // option views as they were.
        selectedTabData = tabDataMap[tabId]
        getTabView()
        bindPaymentOptions(selectedTabData?.paymentOptionData)
        widgetPlugin?.onWidgetCtaClicked(
            "Tab Clicked", null, tabId,
            optionCount, gaLabel, preferredPaymentConfig?.paymentMode
        )
    }

    /**
     * A tap on the tab that is already selected does nothing, because each branch compares against
     * the selected tab's category.
     */
    override fun onClick(v: View?) {
        with(binding) {
            when (v?.id) {
                payAtHotelTab.id -> {
                    val tabId = selectedTabData?.paymentOptionTab?.category

                    if (tabId.equals("pay_at_hotel").isTrue().not()) {
                        selectTab("pay_at_hotel")
                    }
                }
                partialPayTab.id -> {
                    if (selectedTabData?.paymentOptionTab?.category.equals("partial_pay").isTrue().not()) {
                        selectTab("partial_pay")
                    }
                }
                fullPayTab.id -> {
                    if (selectedTabData?.paymentOptionTab?.category.equals("full_pay").isTrue().not()) {
                        selectTab("full_pay")
                    }
                }
                priceBreakupIcon.id -> {
                    showPriceBreakup()
                }
                primaryCtaButton.id -> {
                    // Taps during a payment load are ignored so the CTA does not fire twice.
                    if (!binding.progressBcpPaymentBtn.isVisible()) {
                        onPrimaryCtaClick()
                    }
                }
            }
        }
    }

    /**
     * Merges three inputs into tabDataMap by category in order: tabs, option data, then price
     * breakups. The selection is the last tab flagged selected, or else the first option data
     * entry with a category. For example, with tabs null and option data [full_pay, partial_pay],
     * full_pay is selected.
     */
    fun bindWidgetData(
        tabs: List<PaymentOptionTabs?>?,
        optionData: List<PaymentOptionData?>?,
        pricingDetail: PricingDetail?,
        paymentModeData: PaymentModeData?
    ) {
        // The counters, selection and tabDataMap are reset on every bind.
        optionCount = 0
        gaLabel = null
        selectedTabData = null
        tabDataMap.clear()
        // A null list hides the row; an empty list shows the row with every tab hidden.
        if (tabs == null) binding.paymentTabsContainer.visibility = View.GONE else {
            tabs.filterNotNull().forEach {
                val id = it.category ?: return@forEach
                (tabDataMap[id]?.apply { paymentOptionTab = it } ?: PartialWidgetTabData(id, it)).apply {
                    tabDataMap.put(id, this)
                    if (it.isSelected.isTrue()) selectedTabData = this
                }
            }
            getTabView()
        }
        optionData?.filterNotNull()?.forEach {
            val id = it.category ?: return@forEach
            (tabDataMap[id]?.apply { paymentOptionData = it } ?: PartialWidgetTabData(id, paymentOptionData = it)).apply {
                tabDataMap.put(id, this)
                // Matching the selected tab's category reassigns the same merged entry, so the
                // choice made by the tabs pass is kept.
                if (selectedTabData == null || selectedTabData?.paymentOptionTab?.category == id) {
                    selectedTabData = this
                }
            }
            gaLabel = gaLabel?.let { label -> "$label, ${it.gaLabel}" } ?: it.gaLabel
            optionCount++
        }
        // Breakups attach to existing entries, or create entries that carry only a breakup.
        pricingDetail?.optionWisePriceBreakup?.filterNotNull()?.forEach {
            val id = it.category ?: return@forEach
            (tabDataMap[id]?.apply { categorySpecificPriceBreakUp = it }
                ?: PartialWidgetTabData(id, categorySpecificPriceBreakUp = it)).apply {
                tabDataMap.put(id, this)
                if (selectedTabData == null || selectedTabData?.paymentOptionTab?.category == id) {
                    selectedTabData = this
                }
            }
        }
        // Must come before bindPaymentOptions, because it sets the changeModeCta read by
        // updatePreferredPayment.
        applyPaymentMode(paymentModeData)
        bindPaymentOptions(selectedTabData?.paymentOptionData)
    }

    private fun setTitle(title: String?) {
        with(binding) {
            // A null or blank title hides the title view.
            when (val titleText = title.nullIfBlank()) {
                null -> widgetTitle.visibility = View.GONE
                else -> {
                    widgetTitle.visibility = View.VISIBLE
                    widgetTitle.text = titleText
                    widgetTitle.resetTypeface()
                }
            }
        }
    }

    /**
     * Runs from init; the view fills the width and wraps its content, and offer taps use a 2000 ms
     * throttle outside onClick.
     */
    private fun setupListeners() = with(binding) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        widgetTitle.resetTypeface()
        payAtHotelTab.setOnClickListener(this@BookingPartialPaymentWidgetView)
        partialPayTab.setOnClickListener(this@BookingPartialPaymentWidgetView)
        fullPayTab.setOnClickListener(this@BookingPartialPaymentWidgetView)
        priceBreakupIcon.setOnClickListener(this@BookingPartialPaymentWidgetView)
        offerTv.setThrottledClickListener({ onViewMoreOffers() }, 2000L)
        offerIcon.setThrottledClickListener({ onViewMoreOffers() }, 2000L)
        primaryCtaButton.setOnClickListener(this@BookingPartialPaymentWidgetView)
    }

    /**
     * Logs an event that depends on the category; every CTA, unknown categories included, is then
     * passed to the navigator.
     */
    private fun handleDeeplinkCta(cta: CTA?) {
        when (cta?.category) {
            "bcp_pay_now" -> widgetPlugin?.onWidgetCtaClicked(
                "Pay Now Clicked", null,
                selectedTabData?.category, optionCount, gaLabel
            )
            "bcp_pay_pending" -> widgetPlugin?.onWidgetCtaClicked(
                "Offline Payment CTA Clicked", cta,
                selectedTabData?.category, optionCount, gaLabel
            )
            "bcp_claim_refund" -> widgetPlugin?.onWidgetCtaClicked(
                "Claim Refund CTA Clicked", cta,
                selectedTabData?.category, optionCount, gaLabel
            )
            "bcp_check_refund" -> widgetPlugin?.onWidgetCtaClicked(
                "Refund CTA Clicked", cta,
                selectedTabData?.category, optionCount, gaLabel
            )
        }
        bcpNavigator.handleNavigationCta(cta)
    }

    /**
     * Offer taps stay off until the offer LiveData reports a state through setCtaState.
     */
    private fun onViewMoreOffers() {
        setOfferClickable(false)
        widgetPlugin?.onWidgetCtaClicked(
            "View More Offers", offerCta,
            selectedTabData?.category, optionCount, gaLabel, preferredPaymentConfig?.paymentMode
        )
    }

    fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.contentContainer.setPadding(left, top, right, bottom)
    }

    /**
     * A null offer payload opens nothing.
     */
    private fun showOffers(data: OfferData?) {
        data?.let { bcpNavigator.showOffers(it) }
    }

    /**
     * Combines the general breakup rows with the selected tab's extra rows, moves the final amount
     * row into the title, and recolors discount rows. For example, [base, discount, final] plus
     * [fee] gives rows [base, discount, fee] with final as the title.
     */
    private fun showPriceBreakup() {
        val breakupList = pricingDetail?.priceBreakupList?.filterNotNull()?.toMutableList()
        val breakupData = selectedTabData?.categorySpecificPriceBreakUp?.additionalPriceBreakupList
        // When pricingDetail has no breakup list, breakupList is null and the extra rows are
        // dropped.
        breakupData?.filterNotNull()?.let { breakupList?.addAll(it) }
        var titleCtaInfo: TitleIconCtaInfo? = null

        // A copy is iterated because the final amount entry is removed from the list
        breakupList?.toList()?.forEach {
            when (it.type) {
                "type_final_amount" -> {
                    titleCtaInfo = TitleIconCtaInfo(it.title, null, it.price)
                    breakupList?.remove(it)
                }
                "type_prepaid_amount", "type_prepaid_discount", "type_discount" -> {
                    // Sets the color on the row objects themselves, not on copies.
                    it.amountColor = pricingDetail?.discountColour
                }
            }
        }
        priceBreakupData =
            BcpPriceBreakupData(pricingDetail?.heading, breakupList, titleCtaInfo)
        bcpNavigator.showPriceBreakup(priceBreakupData)
        widgetPlugin?.onWidgetCtaClicked(
            "See Brekup", null, selectedTabData?.category,
            optionCount, gaLabel, preferredPaymentConfig?.paymentMode
        )
    }

    /**
     * Removes every observer the activity has on both streams before observing again, so repeated
     * binds do not stack observers.
     */
    fun observeLiveData() {
        with(widgetPlugin) {
            this?.getPaymentNavigationLiveData()?.removeObservers(context as BaseActivity)
            this?.getOfferLiveData()?.removeObservers(context as BaseActivity)
            this?.getPaymentNavigationLiveData()?.observe(context as BaseActivity) {
                when (it.status) {
                    Resource2.Status2.SUCCESS -> {
                        // The prepaid type comes from the selected option's regular cta, even in
                        // preferred mode.
                        it.data?.prepaidPaymentType =
                            (selectedTabData?.paymentOptionData?.cta?.prepaidPaymentCTAType)
                        bcpNavigator.openPaymentPage(it.data)
                    }
                    else -> bcpNavigator.showToast(it.error?.message)
                }
            }
            // Maps offer load status onto setCtaState: loading is 1, success is 2 and then the
            // offers open, error is 3.
            this?.getOfferLiveData()?.observe(context as BaseActivity) {
                when (it.status) {
                    Resource2.Status2.SUCCESS -> {
                        setCtaState(2)
                        showOffers(it.data)
                    }
                    Resource2.Status2.LOADING -> setCtaState(1)
                    Resource2.Status2.ERROR -> setCtaState(3)
                }
            }
        }
    }

    companion object
}
