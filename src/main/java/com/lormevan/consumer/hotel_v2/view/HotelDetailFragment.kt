/*
 * Shows a hotel detail page as a RecyclerView of widget configs, under a top bar of icons, header
 * anchor tabs and a sticky dates/guests bar, with a footer that holds a sticky booking button. A
 * HotelPagePresenter, built lazily from the fragment arguments, pushes page state in through the
 * HotelPageView callbacks. The fragment sends visible ranges, anchor and icon taps, local
 * broadcasts and activity results back to the presenter. Scroll events connect the two sides: each
 * one reports the visible range, switches the top bar's look and anchor visibility, and decides
 * again whether the booking button and dates bar show, based on where the pricing widget and the
 * page's own date widget sit on screen. The binding exists only after onCreateView, and the
 * adapter only after setupRecyclerView.
 */
package com.lormevan.consumer.hotel_v2.view

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lormevan.consumer.R
import com.lormevan.consumer.api.model.OyoIcon
import com.lormevan.consumer.core.api.model.User
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.RoomCategoriesPageConfig
import com.lormevan.consumer.hotel_v2.model.DatesGuestsData
import com.lormevan.consumer.hotel_v2.model.HeaderAnchorModel
import com.lormevan.consumer.hotel_v2.model.HotelActivityResultModel
import com.lormevan.consumer.hotel_v2.model.HotelBottomSheetData
import com.lormevan.consumer.hotel_v2.model.HotelDetailRefreshRequest
import com.lormevan.consumer.hotel_v2.model.HotelHeaderTagModel
import com.lormevan.consumer.hotel_v2.model.HotelPageVm
import com.lormevan.consumer.hotel_v2.model.HotelPricingWidgetConfig
import com.lormevan.consumer.hotel_v2.model.StickyBookingBtnConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.hotel_v2.model.common.HeaderAnchorable
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon
import com.lormevan.consumer.hotel_v2.presenter.HotelPagePresenter
import com.lormevan.consumer.hotel_v2.widgets.view.HotelPricingWidgetView
import com.lormevan.consumer.ui.view.SimpleIconView
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.AbConfigManager
import unnamed.AppUtils
import unnamed.BackgroundExecutor
import unnamed.BaseFragment
import unnamed.BooleanUtils
import unnamed.HotelDatesGuestsListener
import unnamed.CheckoutHost
import unnamed.ConfigCopier
import unnamed.DrawableUtils
import unnamed.ErrorLogger
import unnamed.FadeAnimationUtils
import unnamed.FragmentFinder
import unnamed.HeaderAnchorListener
import unnamed.HotelApiInteractor
import unnamed.HotelBottomSheetProvider
import unnamed.HotelCheckoutFragment
import unnamed.HotelDateGuestStickyBinding
import unnamed.HotelEventBus
import unnamed.HotelPageNavigator
import unnamed.HotelPageView
import unnamed.HotelView
import unnamed.IconUtils
import unnamed.ImageRequestBuilder
import unnamed.PaymentHost
import unnamed.ReportStateStore
import unnamed.ResourceUtils
import androidx.recyclerview.widget.DividerItemDecoration
import unnamed.UserProfileTracker
import unnamed.WidgetConfigAdapter2
import unnamed.WidgetConfigMapper

class HotelDetailFragment : BaseFragment(), HotelPageView, View.OnClickListener, HeaderAnchorListener,
    CheckoutHost, HotelBottomSheetProvider {
    companion object {
        /**
         * Packs the launching intent's extras and action into the arguments bundle; a null intent
         * stores null under both keys. The presenter later receives this bundle as its arguments.
         */
        fun newInstance(intent: Intent?): HotelDetailFragment {
            return HotelDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("intent_data", intent?.extras)
                    putString("intent_action", intent?.action)
                }
            }
        }
    }

    /**
     * Assigned in onCreateView; every method that touches views assumes it is already initialised.
     */
    private lateinit var binding: HotelDateGuestStickyBinding

    /**
     * Built on first access, so it captures baseActivity, the payment presenter and arguments at
     * that moment; a context that is not a PaymentHost yields a null payment presenter. The same
     * instance is added as a lifecycle observer in onViewCreated and removed in onDestroy.
     */
    private val presenter: HotelPagePresenter by lazy {
        HotelPagePresenter(
            this,
            HotelApiInteractor(),
            HotelPageNavigator(baseActivity),
            (context as? PaymentHost)?.getPaymentPresenter(),
            arguments
        )
    }

    /**
     * Assigned in setupRecyclerView; anything that reads adapter.items, such as the pricing and
     * date-guest checks or anchor updates, needs that to have run first.
     */
    private lateinit var adapter: WidgetConfigAdapter2<OyoWidgetConfig>
    /**
     * Host activity seen as HotelView, set in onAttach and cleared in onDetach; calls go through
     * ?. so they are skipped while detached.
     */
    private var hotelView: HotelView? = null
    /**
     * The sticky bar gets its click listener when the context is a HotelDatesGuestsListener. The
     * context is read on each use, so a view recreated with a new activity reaches that activity.
     */
    private val calendarAction: HotelDatesGuestsListener?
        get() = context as? HotelDatesGuestsListener

    /**
     * Latest dates/guests data from the page; openCalendar does nothing while it is null.
     */
    private var datesGuestsData: DatesGuestsData? = null
    /**
     * Stamped in onResume and read in onStop to measure time on screen.
     */
    private var startTimeMillis = 0L
    /**
     * Last reported visible range, -1 until the first report; onScrolled compares against these so
     * the presenter hears only real changes.
     */
    private var firstVisiblePos = -1
    private var lastVisiblePos = -1
    /**
     * Becomes true on the first scroll past item 0 and is never reset, so openHeaderAnchors runs
     * once per fragment instance.
     */
    private var toolbarScrolled = false

    private val layoutManager by lazy { LinearLayoutManager(baseActivity) }
    /**
     * True when the top icons use a colour other than white; applyShortlistIcon then gives an
     * unshortlisted heart a black stroke.
     */
    private var darkIcons = false

    /**
     * Lets the deal-expiry animation start only once; later footer setups set shouldAnimate false
     * instead of replaying it.
     */
    private var animationPending : Boolean = true

    /**
     * Anchor tab index passed to updateAnchors; setAnchorPosition stores one less than its
     * argument, and showPageData resets it to -1 while the anchor bar is hidden.
     */
    private var anchorIndex = -1
    private val animationDelayMs = 600L

    /**
     * Handles the two local broadcasts registered in registerShortlistReceiver. A shortlist change
     * passes hotel_id and shortlist_state to the presenter, each -1 when missing. Going to
     * background marks a payment refresh as pending, and onActivityResult clears that flag.
     */
    private val hotelReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Broadcasts are dropped while isNotActive reports true, so no presenter work happens
            // then.
            if (isNotActive()) {
                return
            }
            if (intent != null && intent.action != null) {
                when (intent.action) {
                    "action_hotel_shortlist_state_changed" -> {
                        val hotelId = intent.getIntExtra("hotel_id", -1)
                        val shortlistState = intent.getIntExtra("shortlist_state", -1)
                        presenter.onShortlistUpdated(hotelId, shortlistState)
                    }

                    "app_in_background" ->
                        presenter.setPaymentRefreshPending(true)
                }
            }
        }
    }

    override fun getBottomSheetData(): HotelBottomSheetData? {
        return presenter.getBottomSheetData()
    }

    override fun setHeaderAnchors(headerAnchors: List<HeaderAnchorModel?>?) {
        // Null entries are removed; a null list is passed on as null.
        binding.headerAnchorView.setHeaderTabs(headerAnchors?.filterNotNull())
    }

    /**
     * Back goes to the top child fragment first. It is consumed if the child handles back itself
     * or the child back stack pops; otherwise false lets the host continue. Only with no child
     * fragment does the page set its activity result and notify the presenter.
     */
    override fun shouldHandleBack(): Boolean {
        // if current fragment contains child, pop up back stack
        val currentFragment = (FragmentFinder.Companion).getTopChildFragment(this)
        val shouldHandleFragmentBack =
            currentFragment is BaseFragment && currentFragment.shouldHandleBack()
        if (currentFragment != null) {
            if (!shouldHandleFragmentBack && !childFragmentManager.popBackStackImmediate()) {
                return false
            }
            return true
        }

        val dateGuestProvider =
            presenter.buildDateGuestIntent()
        // RESULT_OK with the presenter's date/guest intent when one is built, otherwise
        // RESULT_CANCELED with null data, so the caller learns of changed dates or guests.
        baseActivity?.setResult(if (dateGuestProvider != null) Activity.RESULT_OK else Activity.RESULT_CANCELED,
            dateGuestProvider
        )

        presenter.onBackPressed()
        return super.shouldHandleBack()
    }

    private fun updateHeaderAnchors() {
        // The cast assumes every adapter item is Anchorable; anchors are rebuilt from the current
        // items after each add, remove or replace.
        binding.headerAnchorView.setAnchorList(adapter.items as List<Anchorable>)
        updateDateGuestViewVisibility()
    }

    /**
     * Picks the icon source in order. A "save" CTA always gets the heart icon. A shortlisted CTA
     * with an active icon code gets that font icon. Anything else loads icLink as an image at
     * medium icon size, and a failed load falls back to the CTA's icon code.
     */
    private fun applyCtaIcon(view: SimpleIconView, cta: CTA) {
        view.setSheetColor(AppUtils.parseColorOrDefault(cta.bgColor, Color.WHITE))

        if (cta.category == "save")
            applyShortlistIcon(view, cta)
        else if (BooleanUtils.isTrue(cta.shortlisted) && cta.activeIconCode != null)
            view.setIcon(ResourceUtils.getString(IconUtils.getIcon(cta.activeIconCode!!).iconId))
        else {
            val iconSize =
                ResourceUtils.getDimensionPixelSize(R.dimen.icon_size_medium)
            ImageRequestBuilder.with(context)
                .override(iconSize, iconSize)
                .url(cta.icLink)
                .listener(IconLoadListener(cta, this, view))
                .into()
        }
    }

    /**
     * Non-null data shows the sticky bar and null hides it; updateDateGuestViewVisibility can
     * change this again on later scrolls.
     */
    private fun setDatesGuestsData(datesGuestsData: DatesGuestsData?) {
        this.datesGuestsData = datesGuestsData
        datesGuestsData?.run {
            binding.stickyView.visibility = View.VISIBLE
        } ?: run {
            binding.stickyView.visibility = View.GONE
        }
    }

    /**
     * Font icons are set as icon text; other icons clear the text and draw a drawable, scaled to
     * medium icon size, as the foreground.
     */
    private fun applyOyoIcon(view: SimpleIconView, icon: OyoIcon) {
        if (icon.isIcon) {
            view.setIcon(ResourceUtils.getString(icon.iconId))
        } else {
            val size = ResourceUtils.getDimensionPixelSize(R.dimen.icon_size_medium).toFloat()
            view.setIcon(null as String?)
            view.viewDecoration.setForeground(
                DrawableUtils.getScaledDrawable(context, icon.iconId, size, size)
            )
        }
    }

    private fun setTopIconColor(@ColorRes colorRes: Int) {
        // darkIcons changes at once, while the recolour is posted to run after pending layout on
        // the icon's view.
        darkIcons = colorRes != R.color.white
        binding.iconThree.post {
            setIconColorAll(ResourceUtils.getColor(colorRes))
        }
    }

    /**
     * Looks only at the first config of type sticky_booking and casts it to
     * StickyBookingBtnConfig. If it has an animation URL, the first call loads and plays it
     * without caching, logs load failures, and sets shouldAnimate true. Later calls set it false.
     * The flag is set before setupWidgets, so the footer sees the current value.
     */
    override fun setFooterWidgets(configs: List<OyoWidgetConfig>, eventsManager: HotelEventBus) {

        configs.find { it.type == "sticky_booking" }?.let {
            val config = it as StickyBookingBtnConfig
            val dealExpiryInfo = config.widgetData?.dealExpiryInfo
            dealExpiryInfo?.animationUrl?.let { lottieUrl ->
                if(animationPending) {
                    animationPending = false
                    binding.lottieLoader.setCacheComposition(false)
                    binding.lottieLoader.setFailureListener { error ->
                        ErrorLogger.logException(
                            error
                        )
                    }
                    binding.lottieLoader.setAnimationFromUrl(lottieUrl)
                    config.widgetData?.dealExpiryInfo?.shouldAnimate = true
                    binding.lottieLoader.playAnimation()
                } else {
                    config.widgetData?.dealExpiryInfo?.shouldAnimate = false
                }
            }
        }

        binding.footerView.setupWidgets(configs, eventsManager)
    }

    override fun updateFooterConfigs(configs: List<OyoWidgetConfig>) {
        binding.footerView.updateConfigs(configs)
        // After footer configs change, the booking button fades out while the pricing widget's CTA
        // is on screen and fades in otherwise.
        binding.footerView.stickyBookingBtnView?.let {
            if (isPricingCtaVisible) {
                FadeAnimationUtils.fadeOutView(it)
            } else {
                FadeAnimationUtils.fadeInView(it)
            }
        }
    }

    override fun openCoupon(coupon: Coupon, eventsManager: HotelEventBus) {
        presenter.openCoupon(coupon, eventsManager)
    }

    /**
     * Applies a full page model: items, anchors, dates bar and header tags. The visible range is
     * then reported again, because the item list may have shifted.
     */
    override fun showPageData(pageVm: HotelPageVm) {
        binding.titleText.text = pageVm.title
        binding.recyclerView.visibility = View.VISIBLE
        adapter.updateItems(pageVm.contentList)
        if (binding.headerAnchorView.visibility != View.VISIBLE) {
            anchorIndex = -1
        }
        binding.headerAnchorView.updateAnchors(
            pageVm.anchorList ?: emptyList(),
            pageVm.contentList as List<Anchorable>,
            anchorIndex
        )

        // Binding comes first; setDatesGuestsData then sets visibility from the same config's
        // data.
        binding.stickyView.bind(pageVm.dateGuestViewDataConfig)
        setDatesGuestsData(pageVm.dateGuestViewDataConfig?.dateGuestData)

        bindHeaderTags(pageVm.tag, pageVm.rightActions)

        updateScrollPositionFromLayout()
    }

    /**
     * Handles only the first item with typeInt 172, cast to HotelPricingWidgetConfig. The flag is
     * stored on the config so a later bind shows it. If that item's view is on screen it is
     * updated directly, otherwise the config is replaced in the adapter.
     */
    override fun setPricingLoaderVisibility(isVisible: Boolean) {
        adapter.items.forEachIndexed { index, config ->
            if (config.typeInt == 172) {
                (config as HotelPricingWidgetConfig).loaderVisibility = isVisible
                val holder = layoutManager.findViewByPosition(index)
                if (holder is HotelPricingWidgetView) {
                    holder.setLoaderVisibility(isVisible)
                } else {
                    adapter.replaceConfig(config)
                }
                return
            }
        }
    }

    override fun showRefreshLoader(message: String?) {
        // Skipped when the fragment is not added, since the view may not exist then.
        if (isAdded) {
            binding.loaderView.startLoading()
        }
    }

    override fun hideRefreshLoader() {
        if (isAdded) {
            binding.loaderView.stopLoading()
        }
    }

    /**
     * The header tag styles the subtitle and close icon by hotel category, with a new, unattached
     * ImageView as the last argument. Only the first two right actions are used, on iconOne and
     * iconTwo.
     */
    override fun bindHeaderTags(headerTag: HotelHeaderTagModel?, rightActions: List<CTA>?) {
        // Bind header tag
        headerTag?.run {
            WidgetConfigMapper.applyCategoryStyle(
                baseActivity, hotelCategory,
                binding.subtitleText, binding.closeIcon, ImageView(baseActivity)
            )
        }

        updateDateGuestViewVisibility()

        // Bind CTAs
        rightActions?.run {
            if (AppUtils.isValidIndex(this, 0)) {
                applyCtaIcon(binding.iconOne, this[0])
            }

            if (AppUtils.isValidIndex(this, 1)) {
                applyCtaIcon(binding.iconTwo, this[1])
            }
        }
    }

    override fun dismissCheckoutFragment() {
        val currentFragment = (FragmentFinder.Companion).getTopChildFragment(this)
        // Pops only when the top child is the checkout fragment and the fragment state has not
        // been saved yet.
        if (currentFragment?.tag == HotelCheckoutFragment.TAG && isAdded && !isStateSaved) {
            childFragmentManager
                .popBackStackImmediate()
        }
    }

    fun setUser(user: User?) {
        presenter.onUserLogin(user)
    }

    /**
     * Notifies the view of the first typeInt 172 item that pricing finished; nothing happens while
     * that item is off screen.
     */
    override fun onPricingLoaded() {
        adapter.items.forEachIndexed { index, config ->
            if (config.typeInt == 172) {
                (layoutManager.findViewByPosition(index) as HotelPricingWidgetView?)?.onComplete()
                return
            }
        }
    }

    override fun getScreenName(): String {
        return "Hotel page fragment v2 : ${presenter.hotelId}"
    }

    private fun updateScrollPositionFromLayout() {
        // The layout manager returns -1 for both positions when no items are laid out.
        updateScrollPosition(layoutManager.findFirstVisibleItemPosition(),
            layoutManager.findLastVisibleItemPosition())
    }

    override fun getEventsManager(): HotelEventBus = presenter.eventsManagerV2

    /**
     * The fields are stored on the calling thread and sent to the presenter on a background
     * executor. The lambda reads the fields when it runs, so a newer range may be the one sent.
     */
    private fun updateScrollPosition(firstVisible: Int, lastVisible: Int) {
        firstVisiblePos = firstVisible
        lastVisiblePos = lastVisible
        BackgroundExecutor.getInstance().execute {
            presenter.updateLoadedRange(firstVisiblePos, lastVisiblePos) }
    }

    /**
     * Anchors are rebuilt after each adapter change so the tabs match the item list.
     */
    override fun replaceWidget(config: OyoWidgetConfig) {
        adapter.replaceConfig(config)
        updateHeaderAnchors()
    }

    /**
     * Wires insets, scrolling, dividers, the adapter and anchor tabs, then sets the initial top
     * bar: black icons, anchors hidden, dates bar hidden. It creates the adapter, so it must run
     * before anything reads adapter items.
     */
    override fun setupRecyclerView() {
        setupInsetsListener()
        binding.recyclerView.let {
            it.layoutManager = layoutManager
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // When scrolling settles, the anchor tab follows the first fully visible item,
                    // and the booking button and dates bar are decided again.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val firstVisiblePosition =
                            layoutManager.findFirstCompletelyVisibleItemPosition()
                        binding.headerAnchorView.scrollToAnchor(firstVisiblePosition)
                        refreshBookingBar()
                    }
                }

                // On each scroll step the range is reported only if it changed. Past item 0 the
                // bar turns solid, with black icons, a white status bar and anchors shown. At item
                // 0, scrolling up keeps black icons over a transparent status bar and hides the
                // anchors; scrolling down only hides them.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val firstVisible = layoutManager.findFirstVisibleItemPosition()
                    val firstCompletelyVisible =
                        layoutManager.findFirstCompletelyVisibleItemPosition()
                    val lastVisible = layoutManager.findLastVisibleItemPosition()
                    if (firstVisible != firstVisiblePos || lastVisible != lastVisiblePos) {
                        updateScrollPosition(firstVisible, lastVisible)
                    }
                    if (firstVisible > 0) {
                        setTopIconColor(R.color.black)
                        hotelView?.setStatusBarStyle(
                            ContextCompat.getColor(
                                baseActivity,
                                R.color.white
                            ), true
                        )
                        if (!toolbarScrolled) {
                            toolbarScrolled = true
                            presenter.openHeaderAnchors()
                        }
                        setBottomBarVisible(true)
                    } else if (dy < 0) {
                        setTopIconColor(R.color.black)
                        hotelView?.setStatusBarStyle(
                            ContextCompat.getColor(
                                baseActivity, android.R.color.transparent
                            ), false
                        )
                        setBottomBarVisible(false)
                    } else {
                        setBottomBarVisible(false)
                    }

                    refreshBookingBar()
                }
            })
            // Items are separated by a divider drawable built from 8 and gray_12.
            it.addItemDecoration(
                DividerItemDecoration(it.context, LinearLayoutManager.VERTICAL).apply {
                    setDrawable(
                        DrawableUtils.createDividerDrawable(
                            it.context,
                            8,
                            R.color.gray_12
                        )
                    )
                }
            )
            adapter = WidgetConfigAdapter2(baseActivity)
            it.adapter = adapter
            // Passes this fragment as the HeaderAnchorListener, so anchor events arrive in
            // onHeaderAnchored.
            binding.headerAnchorView.bindRecyclerView(binding.recyclerView, this, 2)
        }

        setTopIconColor(R.color.black)
        setBottomBarVisible(false)

        binding.dividerTwo.background = DrawableUtils.createRoundedDrawable(
            ResourceUtils.getColor(
                R.color.white
            ), 0
        )

        binding.iconThree.setOnClickListener(this)
        binding.iconOne.setOnClickListener(this)
        binding.iconTwo.setOnClickListener(this)
        binding.closeIcon.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        // The click listener is installed only if the context implements the listener at setup;
        // taps open the calendar with action 0.
        calendarAction?.let { binding.stickyView.setOnClickListener { openCalendar(0) } }

        hideDateGuestView()
    }

    override fun removeWidget(config: OyoWidgetConfig) {
        adapter.removeConfig(config)
        updateHeaderAnchors()
    }

    /**
     * Negative positions are ignored here and in scrollToPosition.
     */
    override fun scrollToWidget(position: Int) {
        if (position >= 0) {
            BooleanUtils.scrollTo(binding.recyclerView, position)
        }
    }

    /**
     * Stores one less than the given index, so 3 becomes 2 for the next showPageData.
     */
    override fun setAnchorPosition(index: Int) {
        anchorIndex = index - 1
    }

    override fun scrollToPosition(position: Int) {
        if (position >= 0) binding.recyclerView.scrollToPosition(position)
    }

    override fun updateWidgets(
        configs: List<OyoWidgetConfig>) {
        adapter.updateConfigs(configs)
        updateHeaderAnchors()
        updateDateGuestViewVisibility()
        updateScrollPositionFromLayout()
    }

    override fun onHeaderAnchored(anchorable: HeaderAnchorable) {
        presenter.onHeaderAnchorClick(anchorable)
    }

    private fun refreshBookingBar() {
        // Hides the booking button while the pricing widget's CTA is on screen and shows it
        // otherwise, then decides the dates bar again.
        if (isPricingCtaVisible) {
            hideStickyBookingBtn()
        } else {
            showStickyBookingBtn()
        }

        updateDateGuestViewVisibility()
    }

    override fun refreshHotelDetail(request: HotelDetailRefreshRequest, index: Int) {
        presenter.refreshHotelDetail(request)
    }

    /**
     * Glide callbacks for a CTA image. Success sets the drawable as the view's foreground, and
     * failure falls back to the CTA's icon code. Both return true, which tells Glide the result
     * was handled, so Glide does not set it on the target itself.
     */
    private inner class IconLoadListener(
        private val cta: CTA,
        private val fragment: HotelDetailFragment,
        private val view: SimpleIconView
    ) : RequestListener<Drawable?> {
        override fun onResourceReady(
            drawable: Drawable?, model: Any,
            target: Target<Drawable?>,
            dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            view.viewDecoration.setForeground(drawable)
            return true
        }

        override fun onLoadFailed(
            exception: GlideException?,
            model: Any,
            target: Target<Drawable?>,
            isFirstResource: Boolean
        ): Boolean {
            // iconCode is asserted non-null, so a failed load relies on the CTA carrying one.
            fragment.applyOyoIcon(view, IconUtils.getIcon(cta.iconCode!!))
            return true
        }
    }

    private fun openCalendar(action: Int) {
        // Passes the stored data, a fixed 5 and the action to the host listener. Nothing happens
        // without data or when the context is not a listener.
        datesGuestsData?.run {
            calendarAction?.onDatesGuestsSelected(this, 5, action, null)
        }
    }

    /**
     * The dates bar stays hidden when datePaxStatus is 0, or when payment-page modify is on with
     * ratePlanVariant 0. Otherwise it shows only while the page's own date widget counts as not
     * visible, so the two are not shown at once.
     */
    private fun updateDateGuestViewVisibility() {
        if (AbConfigManager.getInstance().datePaxStatus == 0 ||
            (AbConfigManager.getInstance().isPaymentPageModifyEnabled && AbConfigManager.getInstance().ratePlanVariant == 0)) {
            hideDateGuestView()
        } else {
            if (isDateGuestViewVisible) hideDateGuestView()
            else showDateGuestView()
        }
    }

    private fun hideDateGuestView() {
        // Early returns skip repeated work, so an already visible bar does not restart its fade;
        // the same holds in showDateGuestView.
        if (binding.stickyView.visibility == View.GONE) return
        binding.stickyView.visibility = View.GONE
    }

    private fun showDateGuestView() {
        if (binding.stickyView.visibility == View.VISIBLE) return
        FadeAnimationUtils.fadeInGroup(binding.stickyView)
    }

    private fun hideStickyBookingBtn() {
        binding.footerView.stickyBookingBtnView?.let {
            // The return leaves the whole function, so an already hidden or shown button is left
            // as it is; showStickyBookingBtn does the same.
            if(it.visibility == View.GONE) return
            FadeAnimationUtils.fadeOutView(it)
        }
    }

    private fun showStickyBookingBtn() {
        binding.footerView.stickyBookingBtnView?.let {
            if(it.visibility == View.VISIBLE) return
            FadeAnimationUtils.fadeInView(it)
        }
    }

    /**
     * Only the first typeInt 172 item counts, with offsets measured relative to contentLayout.
     * Example: footerTop 1800, footer height 160, headerBottom 300, CTA height 100. ctaTop 500
     * gives true; 260 gives 310 > 300, true; 240 gives 290 < 300, false; 1850 matches neither test
     * and falls through to false. If the item's view or its CTA wrapper is not found, reading this
     * shows the booking button and returns false.
     */
    private val isPricingCtaVisible: Boolean
        get() {
            // True when the pricing widget's CTA wrapper starts above the footer and
            // at least half of it lies below the header anchors
            adapter.items.forEachIndexed { index, oyoWidgetConfig ->
                if (oyoWidgetConfig.typeInt == 172) {
                    layoutManager.findViewByPosition(index)?.let { pricingView ->
                        pricingView.findViewById<View>(R.id.ctas_wrapper)?.let { ctaWrapperView ->
                            val ctaTop = AppUtils.getViewTopOffsetById(
                                ctaWrapperView,
                                binding.contentLayout.id
                            )
                            val footerTop =
                                AppUtils.getViewTopOffsetById(
                                    binding.footerView,
                                    binding.contentLayout.id
                                )
                            val footerBottom = binding.footerView.height + footerTop
                            val headerBottom =
                                AppUtils.getViewTopOffsetById(
                                    binding.headerAnchorView,
                                    binding.contentLayout.id
                                ) + binding.headerAnchorView.height
                            if (ctaTop < footerTop && ctaTop + ctaWrapperView.height * 0.5 > headerBottom) {
                                return true
                            }
                            if (ctaTop >= footerBottom || ctaTop + ctaWrapperView.height * 0.5 < headerBottom) {
                                return false
                            }
                        }
                    } ?: showStickyBookingBtn()
                    return false
                }
            }
            return false
        }

    /**
     * Only the first item with typeInt 170 or 181 is checked. At or past the last visible position
     * it counts as visible. If its view is laid out, it counts as visible while the container's
     * bottom is at or below bottomLayout's bottom; for example, 1700 against 1750 gives false. It
     * is false when the view is missing. With no such item the result is true, which keeps the
     * sticky bar hidden.
     */
    private val isDateGuestViewVisible: Boolean
        get() {
            // Check whether the page's own date-guest view is still on screen
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            adapter.items.forEachIndexed { index, oyoWidgetConfig ->
                when (oyoWidgetConfig.typeInt) {
                    170, 181 -> {
                        if (lastVisible <= index) return true
                        layoutManager.findViewByPosition(index)?.let { dateView ->
                            dateView.findViewById<View>(
                                R.id.date_guest_view_container
                            )?.let { container ->
                                return AppUtils.getViewTopOffsetById(
                                    container,
                                    binding.contentLayout.id
                                ) + container.height >= AppUtils.getViewTopOffsetById(
                                    binding.bottomLayout,
                                    binding.contentLayout.id
                                ) + binding.bottomLayout.height
                            }
                        }
                        return false
                    }
                }
            }
            return true
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result clears the payment-refresh flag that a background broadcast may have set.
        presenter.setPaymentRefreshPending(false)
        when (requestCode) {
            // A modify_booking button category starts the modify flow; any other result with
            // extras becomes a payment result model.
            1020 -> {
                if (data?.getStringExtra("button_category").equals("modify_booking")) {
                    presenter.onModifyBookingClick()
                } else {
                    data?.extras?.let {
                        presenter.handleActivityResult(
                            (HotelActivityResultModel.Companion).getPaymentResultModel(resultCode, it)
                        )
                    }
                }
            }

            1041 -> {
                // Room categories are passed on only when the result carries the config.
                data?.getParcelableExtra<RoomCategoriesPageConfig>("room_categories_config")?.let {
                    presenter.onRoomCategoriesUpdated(it)
                }
            }

            else -> presenter.handleActivityResult(
                HotelActivityResultModel(
                    resultCode, null, null, null, null, requestCode, data, false, 10002
                )
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is HotelView) {
            // Fails fast when the host activity does not implement HotelView.
            throw RuntimeException("$context must implement HotelView")
        }
        hotelView = context
    }

    /**
     * Tag image and text taps go to onTagClick, the two action icons report index 0 and 1, and the
     * back button triggers the activity's back.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.fhd_tag_image_view, R.id.fhd_tag_text_view -> presenter.onTagClick()
            R.id.fhd_action_icon_1 -> presenter.onRightActionClick(0)
            R.id.fhd_action_icon_2 -> presenter.onRightActionClick(1)
            R.id.fhd_back_button -> baseActivity?.onBackPressed()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The fragment instance, including the presenter and adapter, survives configuration
        // changes, while its view is created again.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_hotel_detail, container, false
        )
        // Registered each time the view is created, replacing any earlier registration, and
        // unregistered in onDestroy.
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(hotelReceiver)
        registerShortlistReceiver()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs once per instance, because the retained instance outlives view recreation; shared
        // report states are cleared here.
        ReportStateStore.getStates().clear()
        binding.footerView.unregisterListeners()
        lifecycle.removeObserver(presenter)

        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(hotelReceiver)
    }

    override fun onDetach() {
        super.onDetach()
        hotelView = null
    }

    override fun onResume() {
        super.onResume()
        startTimeMillis = System.currentTimeMillis()
    }

    override fun onStart() {
        super.onStart()
        // Pricing is refreshed each time the page becomes visible again.
        presenter.onRefreshPricing()
    }

    override fun onStop() {
        super.onStop()
        val profileTracker = UserProfileTracker.getInstance()
        // When tracking is on, sends c_hotel_view with the time since onResume and, if loaded, the
        // hotel's city, id, name and address.
        if (profileTracker.isTrackingEnabled) {
            // calculate time spent
            val params = profileTracker.buildCommonParams()
            params.addProperty("content", "酒店详情页")
            // Milliseconds become seconds to three decimals; 12345 ms gives 12.345.
            val durationInSeconds =
                BigDecimal((System.currentTimeMillis() - startTimeMillis))
                    .divide(BigDecimal(1000), 3, RoundingMode.HALF_UP)
            params.addProperty(
                "durationinSeconds",
                durationInSeconds.toDouble()
            )
            presenter?.hotelData?.run {
                params.addProperty("cityId", cityId.toString())
                params.addProperty("city", city)
                params.addProperty("hotelId", id.toString())
                params.addProperty("hotelName", hotelName)
                params.addProperty("hotelAddress", address)
            }
            val parameters = ConfigCopier.toJsonString(params)

            // track the event
            profileTracker.trackEvent("c_hotel_view", parameters)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter follows the fragment lifecycle from here; it is removed in onDestroy.
        lifecycle.addObserver(presenter)
    }

    private fun registerShortlistReceiver() {
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(hotelReceiver,
            IntentFilter().apply {
                addAction("action_hotel_shortlist_state_changed")
                addAction("app_in_background")
            })
    }

    /**
     * Always shows the filled heart. A shortlisted heart is red with a white stroke and activated.
     * Otherwise the fill is transparent, and the stroke turns black only under dark icons.
     * setIconColorAll checks isActivated to leave shortlisted colours alone.
     */
    private fun applyShortlistIcon(view: SimpleIconView, cta: CTA) {
        val isShortlisted = BooleanUtils.isTrue(cta.shortlisted)
        view.setIcon(ResourceUtils.getString(R.string.icon_heart_filled))
        view.setIconColor(ResourceUtils.getColor(if (isShortlisted) R.color.text_red else R.color.transparent))
        view.isActivated = isShortlisted
        if (isShortlisted) {
            view.setStrokeColor(ColorStateList.valueOf(ResourceUtils.getColor(R.color.white)))
        } else if (darkIcons) {
            view.setStrokeColor(ColorStateList.valueOf(ResourceUtils.getColor(R.color.black)))
        }
    }

    /**
     * The guideline moves down by the status-bar inset, and both top dividers grow by it. For
     * example, inset 72px with 40dp at 120px makes dividerTwo 192px.
     */
    private fun applyTopInset(topInset: Int) {
        binding.guideline.let {
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            params.guideBegin = topInset
            it.layoutParams = params
        }
        binding.dividerTwo.let {
            val params = (it.layoutParams as ConstraintLayout.LayoutParams)
            params.height = topInset + AppUtils.dpToPx(40F)
            it.layoutParams = params
        }
        binding.dividerOne.let {
            it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                height = topInset + AppUtils.getActionBarHeight(baseActivity)
            }
        }
    }

    /**
     * Activated icons keep their shortlist colours: iconOne's stroke and iconTwo's icon colour
     * change only when not activated, while iconThree always changes.
     */
    private fun setIconColorAll(@ColorInt color: Int) {
        binding.iconThree.setIconColor(color)
        if (!binding.iconOne.isActivated) {
            binding.iconOne.setStrokeColor(ColorStateList.valueOf(color))
        }
        if (!binding.iconTwo.isActivated) {
            binding.iconTwo.setIconColor(color)
        }
    }

    private fun setupInsetsListener() {
        // The inset is applied, then consumed at the guideline so views further down do not apply
        // it again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.guideline) { _, insets ->
            applyTopInset(insets.systemWindowInsetTop)
            insets.consumeSystemWindowInsets()
        }
    }

    /**
     * Anchor tabs, dividerTwo and the title always change visibility together.
     */
    private fun setBottomBarVisible(visible: Boolean) {
        binding.headerAnchorView.isVisible = visible
        binding.dividerTwo.isVisible = visible
        binding.titleText.isVisible = visible
    }

    fun onCheckoutHostReady() {}

    override fun requiresLogin(): Boolean {
        return false
    }
}
