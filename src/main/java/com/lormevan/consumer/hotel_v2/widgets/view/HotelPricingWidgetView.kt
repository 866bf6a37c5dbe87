/*
 * Shows a hotel's pricing widget: coupon savings, tax note, payable price with an expandable
 * breakup, a deal countdown, an offer banner, up to two booking CTAs and an optional login button.
 * Each bind call takes a HotelPricingWidgetConfig, keeps it, takes its widgetPlugin as the
 * PricingEventRelay and then fills each section, hiding any section whose data is null. User
 * actions go out through that relay, and results come back through the DisposableObserver2
 * listeners, which this view registers while attached to a window and removes when detached.
 * Whether the view shows its preferred CTAs is decided by bindBookingData, and it changes when the
 * payment option listener fires.
 */
package com.lormevan.consumer.hotel_v2.widgets.view

import androidx.core.content.ContextCompat
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.core.api.model.User
import com.lormevan.consumer.hotel_v2.adapter.HotelPriceSavingAdapter
import com.lormevan.consumer.hotel_v2.model.BookingBtnCta
import com.lormevan.consumer.hotel_v2.model.BookingData
import com.lormevan.consumer.hotel_v2.model.HotelPricingWidgetConfig
import com.lormevan.consumer.hotel_v2.model.OfferBanner
import com.lormevan.consumer.hotel_v2.model.PriceDetail
import com.lormevan.consumer.hotel_v2.model.PriceHotelSaving
import com.lormevan.consumer.hotel_v2.model.PriceSaveDetailItem
import com.lormevan.consumer.hotel_v2.model.PriceSaveItem
import com.lormevan.consumer.hotel_v2.model.common.CTAData
import com.lormevan.consumer.hotel_v2.view.custom.LoginButtonView
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import com.lormevan.consumer.ui.view.UrlImageView
import unnamed.BackgroundExecutor
import unnamed.BindableView
import unnamed.CompletionListener
import unnamed.DrawableUtils
import unnamed.FontManager
import unnamed.HotelPageNavigator
import unnamed.HotelPricingWidgetBinding
import unnamed.ListDividerDecoration
import unnamed.ImageRequestBuilder
import unnamed.PaymentModeViewsKt
import unnamed.PriceBreakUpAdapter2
import unnamed.PricingEventRelay
import unnamed.ResourceUtils
import unnamed.UserSession
import unnamed.TimerTextFormatter
import unnamed.DisposableObserver2
import unnamed.isInvalidOrNull
import unnamed.isTrue
import unnamed.nullIfEmpty
import unnamed.setVisible

/**
 * The view takes its own layout params in init, so it fills its parent's width whatever params the
 * inflater passes.
 */
class HotelPricingWidgetView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), BindableView<HotelPricingWidgetConfig>,
        View.OnClickListener, CompletionListener {

    // The binding is inflated on first use, which is the init block; its root becomes this frame's
    // only child.
    private val binding by lazy { HotelPricingWidgetBinding.inflate(LayoutInflater.from(context)) }
    private val priceSavingAdapter = HotelPriceSavingAdapter()
    // The context must be a BaseActivity, or the cast throws when the navigator is first used
    // (opening a banner deeplink).
    private val hotelNavigator by lazy { HotelPageNavigator(context as BaseActivity) }

    // The plugin stays null until a non-null config is bound, so every call before then is skipped
    // by the safe calls.
    private var plugin: PricingEventRelay? = null
    private var countDownTimer: CountDownTimer? = null
    private var config: HotelPricingWidgetConfig? = null
    private var phone: String? = null
    // True when the booking data carries payment-mode data or when the last selected payment
    // option is valid; it picks between preferredCtas and ctas.
    private var preferredCtasEnabled: Boolean = false

    init {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)

        // Each adapter callback goes straight to the plugin under its own relay method name;
        // nothing is handled locally.
        priceSavingAdapter.listener = object : HotelPriceSavingAdapter.PriceSaveListener {
            override fun onPriceSaveToggled(isSaveSuccess: Boolean, psi: PriceSaveItem?, isSaveIntent: Boolean, coupon: String?) {
                plugin?.onPriceSaveResult(isSaveSuccess, psi, isSaveIntent, coupon)
            }

            override fun onItemBound(psi: PriceSaveItem) {
                plugin?.onRemoveClicked(psi)
            }

            override fun onLinkClicked(mActionURL: String, item: PriceSaveItem) {
                plugin?.onPriceSaveEdit(mActionURL, item)
            }

            override fun onCouponToggled(coupon: String?, psi: PriceSaveItem) {
                plugin?.onPriceSaveApply(coupon, psi)
            }

            override fun onPriceDetailClicked(pricinSaveDetailItem: PriceSaveDetailItem, pay: HotelPriceSavingAdapter.PaymentModelCallback) {
                plugin?.onDetailClicked(pricinSaveDetailItem, pay)
            }

            override fun onCouponApplied(coupon: String, psi: PriceSaveItem) {
                plugin?.onSaveClicked(coupon, psi)
            }
        }
        binding.couponsList.apply {
            layoutManager = LinearLayoutManager(context)
            val dividerItemDecoration = ListDividerDecoration(context, LinearLayoutManager.VERTICAL).apply {
                // Rows are separated by a 1-unit divider in gray_12.
                setDivider(DrawableUtils.createDividerDrawable(context, 1, R.color.gray_12))
            }
            addItemDecoration(dividerItemDecoration)
            adapter = priceSavingAdapter
        }
    }

    // When the first CTA is sold out the loader is left alone, so baseFareText and the payment
    // views keep their current loading state.
    private fun refreshLoader(config: HotelPricingWidgetConfig?) {
        if (isSoldOut()) return
        setLoaderVisibility(config?.loaderVisibility.isTrue())
    }

    // The adapter is given a mutable copy, so later changes to the caller's list don't reach it.
    fun submitPriceSavings(coupons: List<PriceSaveItem>) {
        priceSavingAdapter.updateItems(coupons.toMutableList())
    }

    fun hideLoginButton() {
        binding.loginButton.apply {
            visibility = GONE
            // Clearing the listener means a login that finishes after the button is hidden is not
            // sent to the plugin.
            setLoginListener(null)
        }
    }

    fun showLoginButton() {
        binding.loginButton.apply {
            visibility = VISIBLE
            // The phone comes from loginListener, so it is only set once a user has been received.
            phone?.let { setPhoneNumber(it) }
            setLoginListener(object : LoginButtonView.LoginListener {
                override fun onLogin(user: User) {
                    plugin?.onUserUpdated(user)
                }
            })
        }
    }

    // The first CTA fills the green savingsContainer and the second fills bottomContainer; a
    // missing entry leaves its container as it was, which bind has already hidden. Title and
    // subtitle are joined with a space when the subtitle isn't blank, e.g. "Book now" and "for 2
    // nights" give "Book now for 2 nights".
    fun bindCtas(ctas: List<BookingBtnCta>) {
        ctas.getOrNull(0)?.let {
            binding.apply {
                savingsContainer.visibility = VISIBLE
                val ctaTitle = if (it.subtitle?.isNotBlank().isTrue()) "${it.title} ${it.subtitle}" else it.title
                totalLabelText.text = ctaTitle
                it.category?.let { category ->
                    if (category == "continue_to_book") totalLabelText.textSize = 16f
                    // A CTA with no category leaves the button state unchanged; "soldout" disables
                    // both containers.
                    applyButtonState(this, category != "soldout")
                }
                savingsContainer.setOnClickListener { view -> onPrimaryCtaClick(it, view) }
            }
        }

        ctas.getOrNull(1)?.let {
            binding.apply {
                bottomContainer.visibility = VISIBLE
                val ctaSubtitle = if (it.subtitle?.isNotBlank().isTrue()) "${it.title} ${it.subtitle}" else it.title
                amountText.text = ctaSubtitle
                bottomContainer.setOnClickListener { v -> onSecondaryCtaClick(it, v) }
            }
        }
    }

    // Sold out means CTAs are visible and the first CTA's category is "soldout"; an empty or null
    // CTA list counts as not sold out.
    fun isSoldOut(): Boolean {
        config?.priceData?.bookingData?.let {
            if (it.ctaVisibility.isTrue() && it.ctas != null && 0 in it.ctas!!.indices) {
                return "soldout" == it.ctas!![0].category
            }
        }
        return false
    }

    // Disables both CTA containers and puts the base fare and payment mode views into their
    // loading state.
    fun showLoader() {
        binding.apply {
            applyButtonState(this, false)
            baseFareText.setLoading(true)
            PaymentModeViewsKt.setLoadingState(pricingModel, true)
        }
    }

    // The buttons are enabled again only if the widget is not sold out, because applyButtonState
    // checks that itself.
    fun hideLoader() {
        binding.apply {
            applyButtonState(this, true)
            baseFareText.setLoading(false)
            PaymentModeViewsKt.setLoadingState(pricingModel, false)
        }
    }

    override fun onComplete() {
        // refreshLoginButton runs on the main thread, as it changes the login button's views.
        BackgroundExecutor.getInstance().executeOnMainThread { refreshLoginButton() }
    }

    // Hands loginListener to the plugin through onSignupRequested; it runs on detach and once a
    // user arrives.
    fun unregisterListener() {
        plugin?.onSignupRequested(loginListener)
    }

    // Order matters: the plugin has to be set before the listener registrations and before the
    // section binders, which call it. A null config keeps the previous plugin, and a widgetPlugin
    // that is not a PricingEventRelay makes the cast throw.
    override fun bind(config: HotelPricingWidgetConfig?) {
        this.config = config
        config?.let {
            plugin = it.widgetPlugin as PricingEventRelay
            plugin?.initBookingPresenter(HotelPageNavigator(context as BaseActivity), this)
        }

        plugin?.onLoginRequested(loginListener)
        plugin?.onPriceSaveShown()

        // The price of the first saving item whose type is the wizard renewal type is reported to
        // the plugin through onInfoClicked.
        val wizardItem = config?.priceData?.priceSavingList?.firstOrNull { it?.type == "oyo_wizard_renewal" }
        wizardItem?.let { plugin?.onInfoClicked(it.price) }

        binding.apply {
            setClickListener(this@HotelPricingWidgetView)
            // Both CTA containers start hidden, and bindCtas shows the ones the booking data
            // fills.
            savingsContainer.visibility = GONE
            bottomContainer.visibility = GONE

            title.text = config?.title
            title.applyDecoration()

            config?.priceData?.let { priceData ->
                priceData.priceSavingList?.let {
                    submitPriceSavings(it.filterNotNull())
                    couponsList.visibility = VISIBLE
                } ?: run { couponsList.visibility = GONE }

                priceData.hotelSaving?.let {
                    bindHotelSaving(it)
                } ?: run { taxContainer.visibility = GONE }

                priceData.priceDetail?.let {
                    bindPriceDetail(it)
                    discountContainer.visibility = VISIBLE
                } ?: run { discountContainer.visibility = GONE }

                priceData.offerBanner?.let {
                    bindOfferBanner(it)
                    heroImage.visibility = VISIBLE
                } ?: run { heroImage.visibility = GONE }

                priceData.bookingData?.let {
                    bindBookingData(it)
                }
            }

            footerText.typeface = FontManager.regularTypeface

            // Posting to baseFareText makes refreshLoader run after every binder, so
            // bindPriceDetail's hideLoader call is overridden whenever the config asks for the
            // loader.
            baseFareText.post {
                refreshLoader(config)
            }
        }
    }

    // The diff payload is ignored, and the whole widget is rebound.
    override fun bindWithPayload(config: HotelPricingWidgetConfig?, diffPayload: Any?) {
        bind(config)
    }

    override fun onAttachedToWindow() {
        // The payment option listener is registered only if bindBookingData enabled preferred CTAs
        // before the view was attached.
        if (preferredCtasEnabled) plugin?.onPayModeUpdateRequested(true, paymentOptionListener)
        plugin?.mEventManager?.observe(13, guestLoginListener)
        super.onAttachedToWindow()
    }

    /** The booking button's log in for a guest (event 13, true) points the guest at this widget's phone field. */
    private val guestLoginListener = object : DisposableObserver2<Boolean>() {
        override fun onNext(value: Boolean?) {
            if (value.isTrue()) BackgroundExecutor.getInstance().executeOnMainThread { refreshLoginButton() }
        }
    }

    // When a user arrives, the listener is handed back to the plugin and the user's phone is
    // stored for showLoginButton.
    private val loginListener = object : DisposableObserver2<User>() {
        override fun onNext(u: User?) {
            unregisterListener()
            u?.phone?.let { phone = it }
        }
    }

    // A selection chooses the CTA list again and rebinds it, shows the breakup container only for
    // a valid option, and enables the buttons according to the option's isPayEnabled; it still
    // cannot enable them while sold out.
    private val paymentOptionListener = object : DisposableObserver2<PaymentOptionItemConfig>() {
        override fun onNext(selectedOption: PaymentOptionItemConfig?) {
            selectedOption?.let {
                preferredCtasEnabled = !it.isInvalidOrNull()
                config?.priceData?.bookingData?.let { bookingData ->
                    val list = if (preferredCtasEnabled) bookingData.preferredCtas else bookingData.ctas
                    list?.let { ctas -> bindCtas(ctas) }
                }

                binding.apply {
                    breakupContainer.setVisible(preferredCtasEnabled)
                    PaymentModeViewsKt.bindPaymentMode(pricingModel, it)
                    applyButtonState(this, it.isPayEnabled)
                }
            }
        }
    }

    // Only the discount container and the base fare text open or close the price breakup; any
    // other click does nothing here.
    override fun onClick(v: View?) {
        binding.apply {
            when (v?.id) {
                discountContainer.id, baseFareText.id -> {
                    togglePriceBreakUp()
                }
            }
        }
    }

    // Unregisters everything that onAttachedToWindow registered, plus loginListener; the payment
    // listener is removed even if it was never added.
    override fun onDetachedFromWindow() {
        unregisterListener()
        plugin?.onPayModeUpdateRequested(false, paymentOptionListener)
        plugin?.mEventManager?.removeObserver(13, guestLoginListener)
        super.onDetachedFromWindow()
    }

    private fun refreshLoginButton() {
        binding.loginButton.showPhoneError()
    }

    fun setLoaderVisibility(visibility: Boolean) {
        if (visibility) showLoader() else hideLoader()
    }

    private fun onPrimaryCtaClick(ctaItem: BookingBtnCta, v: View) {
        // The primary CTA is dispatched with code 1001 and the secondary with 1002, so the plugin
        // can tell the two apart.
        dispatchCta(1001, ctaItem.ctaData, ctaItem.category, ctaItem.clickType)
    }

    private fun onSecondaryCtaClick(ctaItem: BookingBtnCta, v: View) {
        dispatchCta(1002, ctaItem.ctaData, ctaItem.category, ctaItem.clickType)
    }

    private fun dispatchCta(what: Int, data: CTAData?, category: String?, clickType: String?) {
        plugin?.onCtaClicked(what, data, category, clickType)
    }

    private fun onOfferBannerClick(data: OfferBanner, v: View) {
        val uri = data.cta?.ctaData?.actionUrl
        // The URL can be null when the banner has no CTA data, and it is passed on as it is.
        hotelNavigator.openDeeplink(uri)
    }

    // A sold-out widget always ends up disabled and grey, whatever enable says. Enabled means a
    // light green primary sheet with white text and a white secondary sheet.
    private fun applyButtonState(binding: HotelPricingWidgetBinding, enable: Boolean) {
        val isEnable = !isSoldOut() && enable
        binding.apply {
            savingsContainer.isEnabled = isEnable
            bottomContainer.isEnabled = isEnable

            savingsContainer.setSheetColor(if (isEnable) ContextCompat.getColor(context, R.color.light_green) else ContextCompat.getColor(context, R.color.cpb_grey))
            totalLabelText.setTextColor(if (isEnable) ResourceUtils.getColor(context, R.color.white) else ResourceUtils.getColor(context, R.color.grey_calender_text))
            bottomContainer.setSheetColor(if (isEnable) ContextCompat.getColor(context, R.color.white) else ContextCompat.getColor(context, R.color.cpb_grey))
        }
    }

    private fun bindBookingData(data: BookingData) {
        binding.apply {
            // Payment-mode data turns on the mode selector and the preferred CTA list; without it
            // the plain ctas list is used.
            preferredCtasEnabled = data.paymentSelectModeData != null
            if (preferredCtasEnabled) {
                PaymentModeViewsKt.bindModeSelection(pricingModel, data.paymentSelectModeData!!) {
                    plugin?.onPaymentModeClicked()
                }
            }
            breakupContainer.setVisible(preferredCtasEnabled)
            if (data.ctaVisibility.isTrue()) {
                val ctaList = if (preferredCtasEnabled) data.preferredCtas else data.ctas
                ctaList?.let { bindCtas(it) }
            } else {
                savingsContainer.visibility = GONE
                bottomContainer.visibility = GONE
            }

            // The login button is shown only to a guest when one of the CTAs asks for login
            data.ctas?.let { ctas ->
                hideLoginButton()
                // The button is hidden first and then shown at most once, for the first "login"
                // CTA found while no user is logged in.
                for (cta in ctas) {
                    if (cta.category.nullIfEmpty()?.equals("login").isTrue() && !UserSession.isLoggedIn()) {
                        showLoginButton()
                        break
                    }
                }
            }

            // An empty or null trade name hides the footer.
            data.tradeName.nullIfEmpty()?.let {
                footerText.visibility = VISIBLE
                footerText.text = it
            } ?: run { footerText.visibility = GONE }
        }
    }

    fun bindHotelSaving(item: PriceHotelSaving) {
        binding.apply {
            noteText.text = item.title ?: ""
            subtitleText.text = item.price ?: ""
            // The tax container stays visible when either the title or the price has text.
            taxContainer.visibility = if (item.title.isNullOrEmpty() && item.price.isNullOrEmpty()) GONE else VISIBLE
        }
    }

    private fun togglePriceBreakUp() {
        binding.apply {
            when {
                addonsList.visibility == VISIBLE -> {
                    infoIcon.setIcon(ResourceUtils.getString(R.string.icon_down_arrow))
                    addonsList.visibility = GONE
                }
                else -> {
                    infoIcon.setIcon(ResourceUtils.getString(R.string.icon_up_arrow))
                    addonsList.visibility = VISIBLE
                }
            }
            // The plugin hears onPriceSaveDismissed only when the breakup has just been opened.
            if (addonsList.visibility == VISIBLE)
                plugin?.onPriceSaveDismissed()
        }
    }

    fun bindPriceDetail(item: PriceDetail) {
        binding.apply {
            //Bind Payable Info
            item.payablePriceInfo?.run {
                discountText.text = title ?: ""
                priceText.text = slasherPrice ?: ""
                baseFareText.text = price ?: ""
                // The loading state set here lasts only until hideLoader at the end of this
                // method.
                baseFareText.setLoading(config?.loaderVisibility ?: false)
                baseFareText.applyDecoration()
            }

            //Bind Price Detail
            item.priceBreakUpItems?.run {
                // A new adapter is built on each bind, so the breakup list is replaced and not
                // merged.
                addonsList.layoutManager = LinearLayoutManager(addonsList.context)
                val adapter = PriceBreakUpAdapter2()
                adapter.setItems(this)
                addonsList.adapter = adapter
            }

            //Bind Expiry Info
            item.dealExpiryInfo?.run {
                titleText.visibility = VISIBLE
                iconText.visibility = VISIBLE
                titleText.text = title
                // Any earlier timer is cancelled so that two timers never write to iconText.
                countDownTimer?.cancel()
                // endTime must be non-null, or !! throws. The timer lasts from now to endTime and
                // ticks every 1000 ms; an endTime already in the past gives a non-positive
                // duration, and CountDownTimer then calls onFinish as soon as it starts.
                countDownTimer = object : CountDownTimer(endTime!! - System.currentTimeMillis(), 1000) {
                    override fun onFinish() {
                        // When the deal expires the plugin is asked through onPriceSaveRetry, and
                        // the timer reference is cleared.
                        plugin?.onPriceSaveRetry()
                        countDownTimer?.cancel()
                        countDownTimer = null
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        iconText.text = TimerTextFormatter.formatCountdown(millisUntilFinished)
                    }
                }
                countDownTimer?.start()
            } ?: run {
                titleText.visibility = GONE
                iconText.visibility = GONE
            }

            // Enables the CTAs and ends the loading state once the price is bound, unless sold
            // out.
            hideLoader()
        }
    }

    fun bindOfferBanner(item: OfferBanner) {
        // Without an image URL nothing is bound, and no click listener is set on the banner.
        item.imageUrl?.run {
            // The banner's size ratio is applied only when the aspect ratio is positive, so a zero
            // or negative value keeps the view's current ratio.
            item.aspectRatio?.toFloat()?.takeIf { it > 0f }?.let {
                binding.heroImage.setSizeRatio(it)
            }
            // The image is loaded in its medium size, skipping the cache, with a white
            // placeholder.
            ImageRequestBuilder.with(context)
                    .skipCache(true)
                    .url(UrlImageView.toMediumUrl(this))
                    .placeholderRes(R.drawable.white_solid_rectangle_bg)
                    .imageView(binding.heroImage)
                    .into()

            binding.heroImage.setOnClickListener { onOfferBannerClick(item, it) }
        }
    }
}
