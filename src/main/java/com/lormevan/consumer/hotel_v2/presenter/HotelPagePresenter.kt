package com.lormevan.consumer.hotel_v2.presenter

import android.content.Intent
import com.lormevan.consumer.api.model.SearchParams
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.gson.JsonObject
import com.lormevan.consumer.api.model.Hotel
import com.lormevan.consumer.api.model.ServerErrorModel
import com.lormevan.consumer.core.api.model.User
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.home.v2.model.HotelShortlistInfo
import com.lormevan.consumer.hotel_v2.RoomCategoriesPageConfig
import com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo
import com.lormevan.consumer.hotel_v2.model.BookingAssociatedData
import com.lormevan.consumer.hotel_v2.model.DateGuestsSlotConfig
import com.lormevan.consumer.hotel_v2.model.DatesGuestsConfig
import com.lormevan.consumer.hotel_v2.model.HotelActivityResultModel
import com.lormevan.consumer.hotel_v2.model.HotelBottomSheetData
import com.lormevan.consumer.hotel_v2.model.HotelDetailRefreshRequest
import com.lormevan.consumer.hotel_v2.model.HotelPageVm
import com.lormevan.consumer.hotel_v2.model.HotelRefreshModel
import com.lormevan.consumer.hotel_v2.model.HotelRequestBody
import com.lormevan.consumer.hotel_v2.model.HotelStickyDateGuestViewData
import com.lormevan.consumer.hotel_v2.model.HotelUpdateInfo
import com.lormevan.consumer.hotel_v2.model.OffersWidgetData
import com.lormevan.consumer.hotel_v2.model.PromotionItem
import com.lormevan.consumer.hotel_v2.model.RequestUrlBody
import com.lormevan.consumer.hotel_v2.model.StaySelectionBody
import com.lormevan.consumer.hotel_v2.model.common.HotelUpdateDetailDataModel
import com.lormevan.consumer.hotel_v2.model.common.Anchorable
import com.lormevan.consumer.hotel_v2.model.common.BannerData
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.hotel_v2.model.common.HeaderAnchorable
import com.lormevan.consumer.hotel_v2.model.common.PriceUpdateData
import com.lormevan.consumer.hotel_v2.model.common.PriceUpdateEventData
import com.lormevan.consumer.hotel_v2.model.common.ShowRatePlanData
import com.lormevan.consumer.hotel_v2.model.common.HotelDetailData
import com.lormevan.consumer.hotel_v2.model.common.HotelDetailDataModel
import com.lormevan.consumer.hotel_v2.model.common.WizardState
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.HotelCouponVM
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.MoreCouponsEventData
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.BottomSheetAnalyticsInfo
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.HotelFromListingAnalyticsInfo
import com.lormevan.consumer.payament.v2.viewmodel.IAttachablePaymentPresenter
import com.lormevan.consumer.search.model.LastViewedListingHotel
import unnamed.AnalyticsProvider
import unnamed.ApiQueryBuilder
import unnamed.BackgroundExecutor
import unnamed.ConfigurableWidget
import unnamed.DisposableObserver2
import unnamed.ErrorLogger
import unnamed.EventsManagerAware
import unnamed.HotelApiInteractor
import unnamed.HotelEventBus
import unnamed.HotelPageNavigator
import unnamed.HotelPageView
import unnamed.HotelShortlistManager
import unnamed.HotelWizardContract
import unnamed.LoadableWidget
import unnamed.ConfigHost
import unnamed.WidgetConfigCallback

/**
 * Drives the hotel page: loads the hotel's detail widgets for the ids in the fragment's arguments,
 * shows them, reloads them when dates, rooms, category or user change, and routes header clicks
 * and results through the navigator and the page's event bus. It is the page's HotelWizardContract:
 * the booking button gets it, with the loaded hotel, on event 7.
 */
class HotelPagePresenter(
    val view: HotelPageView,
    private val interactor: HotelApiInteractor,
    private val navigator: HotelPageNavigator,
    private val paymentPresenter: IAttachablePaymentPresenter?,
    arguments: Bundle?
) : LifecycleObserver, HotelApiInteractor.HotelDetailsListener, HotelWizardContract, WidgetConfigCallback {

    companion object {
        @JvmStatic
        fun getEvents(presenter: HotelPagePresenter): HotelEventBus = presenter.eventsManagerV2
    }

    private val extras: Bundle? = arguments?.getBundle("intent_data")
    val hotelId: Int = extras?.getInt("hotel_id", -1) ?: -1
    val eventsManagerV2: HotelEventBus = HotelEventBusProvider.instance.invoke()
    /** The search the page was opened from (its dates and rooms), when it was. */
    private val searchParams: SearchParams? = extras?.getParcelable("search_params")
    private val requestBody = HotelRequestBody(
        checkin = searchParams?.checkInDate?.date,
        checkout = searchParams?.checkOutDate?.date,
        roomsConfig = searchParams?.roomsConfig?.inApiFormat,
        requestedCoupon = extras?.getString("coupon_code"),
        deeplinkUrl = extras?.getString("deep_link_url"),
        selectedCategoryId = extras?.getInt("selected_category_id", -1)?.takeIf { it > 0 },
        dealId = extras?.getInt("deal_id", -1)?.takeIf { it > 0 }
    )
    private val searchStay = Triple(requestBody.checkin, requestBody.checkout, requestBody.roomsConfig)
    private var hotelDetail: HotelDetailDataModel? = null
    /** The content widgets as shown: the supported ones, each a copy carrying its plugin's view side. */
    private var contentWidgets: List<OyoWidgetConfig> = emptyList()
    val hotelData: Hotel? get() = hotelDetail?.hotelInfo
    private var paymentRefreshPending = false
    private var firstLoadedPosition = -1
    private var lastLoadedPosition = -1

    /** The booking button's continue_to_book (event 22) opens the checkout sheet over the page. */
    private val checkoutListener = object : DisposableObserver2<Any>() {
        override fun onNext(value: Any) {
            BackgroundExecutor.getInstance().executeOnMainThread { navigator.registerHotelPageView(view) }
        }
    }

    /** The booking button's refresh (event 5: after login, a sold-out hold or a failed step) loads the page again. */
    private val refreshListener = object : DisposableObserver2<HotelRefreshModel>() {
        override fun onNext(value: HotelRefreshModel) {
            BackgroundExecutor.getInstance().executeOnMainThread { loadHotelDetails() }
        }
    }

    /** Event 6 names a widget type (172 pricing, 203 guest details): the page scrolls to that widget. */
    private val scrollListener = object : DisposableObserver2<Int>() {
        override fun onNext(value: Int) {
            BackgroundExecutor.getInstance().executeOnMainThread {
                view.scrollToWidget(HotelWidgetUtilProvider.instance().indexOfWidgetType(contentWidgets, value))
            }
        }
    }

    /** Event 11 names a widget's anchor id (the information widget's reviews link): the page scrolls to it, as to a header anchor. */
    private val anchorScrollListener = object : DisposableObserver2<Int>() {
        override fun onNext(value: Int) {
            BackgroundExecutor.getInstance().executeOnMainThread {
                val index = contentWidgets.indexOfFirst { (it as? Anchorable)?.stringId == value.toString() }
                if (index >= 0) view.scrollToWidget(index)
            }
        }
    }

    /** The booking button's select_plan (event 25) opens the rate plans sheet over the page. */
    private val ratePlanListener = object : DisposableObserver2<ShowRatePlanData>() {
        override fun onNext(value: ShowRatePlanData) {
            BackgroundExecutor.getInstance().executeOnMainThread { navigator.showRequestSheet(value, this@HotelPagePresenter) }
        }
    }

    /**
     * The room widget's show more (event 3) opens the room categories page for its request url; the body is the
     * page's request with the link's body in its update info, as the rate plans sheet sends it.
     */
    private val roomCategoriesListener = object : DisposableObserver2<Pair<RoomCategoriesPageConfig, RequestUrlBody>>() {
        override fun onNext(value: Pair<RoomCategoriesPageConfig, RequestUrlBody>) {
            val url = value.second.url ?: return
            val updateInfo = HotelUpdateInfo(hotelDetail?.requestJson, hotelDetail?.pricingState, value.second.body, null)
            val body = requestBody.copy(hotelUpdateInfo = updateInfo).toJson()
            BackgroundExecutor.getInstance().executeOnMainThread { navigator.openRoomCategories(value.first, url, body) }
        }
    }

    /** A room or plan picked in the room widget (event 4) posts the page's request json with the pick's body to its url. */
    private val roomPickListener = object : DisposableObserver2<RequestUrlBody>() {
        override fun onNext(value: RequestUrlBody) {
            val requestJson = hotelDetail?.requestJson ?: return
            val url = value.url ?: return
            view.showRefreshLoader(null)
            interactor.updatePrice(url, PriceUpdateData(requestJson, null, hotelDetail?.pricingState, null, value.body ?: JsonObject()),
                this@HotelPagePresenter, "price_update")
        }
    }

    /** A stay picked in the stay slots widget (event 14) posts its request as a room pick does. */
    private val staySelectionListener = object : DisposableObserver2<StaySelectionBody>() {
        override fun onNext(value: StaySelectionBody) {
            value.body?.let { roomPickListener.onNext(it) }
        }
    }

    /** The pricing widget's coupons link (event 33) opens the coupons page for its url; a code applied there updates the price. */
    private val moreCouponsListener = object : DisposableObserver2<MoreCouponsEventData>() {
        override fun onNext(value: MoreCouponsEventData) {
            BackgroundExecutor.getInstance().executeOnMainThread {
                navigator.showCouponPage(value.url, null, value.priceSaveItem.couponCode, null, MoreCouponsCallback(this@HotelPagePresenter, value))
            }
        }
    }

    /** A price update (event 1, such as an applied coupon) posts the page's request json with it to the update's url. */
    private val priceUpdateListener = object : DisposableObserver2<PriceUpdateEventData>() {
        override fun onNext(value: PriceUpdateEventData) {
            val requestJson = hotelDetail?.requestJson ?: return
            view.showRefreshLoader(null)
            interactor.updatePrice(value.url, PriceUpdateData(requestJson, null, value.pricingStateMap, value.policyName,
                value.body, value.couponMap), this@HotelPagePresenter, "price_update")
        }
    }

    /** A deal's end (event 17, from the pricing widget's or the booking button's timer) fetches the page's pricing again. */
    private val dealExpiryListener = object : DisposableObserver2<Int>() {
        override fun onNext(value: Int) {
            val detail = hotelDetail ?: return
            view.showRefreshLoader(null)
            interactor.fetchHotelUpdate(HotelUpdateInfo(detail.requestJson, detail.pricingState, null, null), this@HotelPagePresenter, "hotel_update")
        }
    }

    /** A coupon tapped in the offers widget (event 29) opens its sheet, whose apply updates the price (event 1). */
    private val couponListener = object : DisposableObserver2<Coupon>() {
        override fun onNext(value: Coupon) {
            BackgroundExecutor.getInstance().executeOnMainThread { openCoupon(value, eventsManagerV2) }
        }
    }

    /** The offers widget's coupons as it loaded them (event 32), which its view all shows. */
    private var offersCoupons: HotelCouponVM? = null
    private val offersLoadedListener = object : DisposableObserver2<HotelCouponVM>() {
        override fun onNext(value: HotelCouponVM) {
            offersCoupons = value
        }
    }

    /** The offers widget's view all (event 31) opens the coupons page for its link with the widget's coupons; a code applied there updates the price. */
    private val offersViewAllListener = object : DisposableObserver2<OffersWidgetData>() {
        override fun onNext(value: OffersWidgetData) {
            BackgroundExecutor.getInstance().executeOnMainThread {
                navigator.showCouponPage(value.rightCta?.ctaData?.request?.url, value.couponText, value.appliedCoupon, offersCoupons, ApplyCouponCallback(value, this@HotelPagePresenter))
            }
        }
    }

    /** A promotion tapped in the promotions widget (event 30) opens its details sheet. */
    private val promotionListener = object : DisposableObserver2<PromotionItem>() {
        override fun onNext(value: PromotionItem) {
            val details = value.details ?: return
            BackgroundExecutor.getInstance().executeOnMainThread { navigator.showPromotionSheet(details) }
        }
    }

    /** A price detail tapped in the pricing widget (event 34) opens the wizard plans sheet for its cta; a plan picked there goes to its row. */
    private val priceDetailListener = object : DisposableObserver2<BannerData>() {
        override fun onNext(value: BannerData) {
            navigator.showWizardSheet(null, null, value.listener, value.pricingDetail?.ctas?.firstOrNull())
        }
    }

    /** The page's listeners by the event type each observes, registered on create and removed on destroy. */
    private val eventListeners: Map<Int, DisposableObserver2<*>> = mapOf(22 to checkoutListener, 5 to refreshListener,
        6 to scrollListener, 25 to ratePlanListener, 3 to roomCategoriesListener, 4 to roomPickListener,
        33 to moreCouponsListener, 1 to priceUpdateListener, 17 to dealExpiryListener, 29 to couponListener,
        32 to offersLoadedListener, 31 to offersViewAllListener, 30 to promotionListener,
        14 to staySelectionListener, 11 to anchorScrollListener, 34 to priceDetailListener)

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        view.setupRecyclerView()
        eventListeners.forEach { (type, listener) -> eventsManagerV2.observe(type, listener) }
        hotelDetail?.let { showHotelDetail(it) } ?: loadHotelDetails()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        eventListeners.forEach { (type, listener) -> eventsManagerV2.removeObserver(type, listener) }
        paymentPresenter?.onPaymentViewDetach()
    }

    private fun loadHotelDetails() {
        view.showRefreshLoader(null)
        interactor.fetchHotelDetails(requestBody, this, "hotel_detail", ApiQueryBuilder.hotelInfoV2Query(hotelId))
    }

    override fun onHotelDetailsLoaded(hotelDetailData: HotelDetailData) {
        view.hideRefreshLoader()
        hotelDetailData.data?.let {
            hotelDetail = it
            showHotelDetail(it)
            recordViewed()
        } ?: navigator.showServerError()
    }

    /**
     * The hotel goes first in the last viewed hotels (with the deal it was opened for), and then
     * the home page is told a property was viewed, so its last viewed widget reads the new list.
     */
    private fun recordViewed() {
        if (hotelId <= 0) return
        val viewed = LastViewedListingHotel(hotelId, extras?.getInt("deal_id", -1)?.takeIf { it > 0 })
        BackgroundExecutor.getInstance().executeInBackground {
            LastViewedHotelTracker(viewed).run()
            PropertyViewedBroadcaster.run()
        }
    }

    /**
     * A price update's response carries the widgets it changes: each takes the place of the shown widget of its
     * type and id, with its plugin as on the first load, and the footer shows the response's footer. Its request
     * json, the one the new price is for, is the page's from then on, and the booking button gets it.
     */
    override fun onHotelUpdateLoaded(hotelUpdateDetailDataModel: HotelUpdateDetailDataModel, tag: String) {
        view.hideRefreshLoader()
        withPlugins(hotelUpdateDetailDataModel.widgetList.orEmpty()).forEach { updated ->
            val index = contentWidgets.indexOfFirst { it.typeInt == updated.typeInt && it.id == updated.id }
            if (index >= 0) {
                contentWidgets = contentWidgets.toMutableList().also { it[index] = updated }
                view.replaceWidget(updated)
            }
        }
        hotelUpdateDetailDataModel.footerWidgets?.let { view.updateFooterConfigs(it) }
        view.onPricingLoaded()
        hotelUpdateDetailDataModel.requestJson?.let { requestJson ->
            hotelDetail = hotelDetail?.copy(requestJson = requestJson,
                pricingState = hotelUpdateDetailDataModel.pricingState ?: hotelDetail?.pricingState)?.also { dispatchBookingData(it) }
        }
    }

    /**
     * A page that never loaded closes on the error; a refused update of a loaded page (a coupon or a price update, request
     * 1002, or a reload for new dates or guests) shows the server's message and keeps the page with its last price.
     */
    override fun onServerError(serverErrorModel: ServerErrorModel, requestCode: Int) {
        view.hideRefreshLoader()
        if (hotelDetail == null) navigator.showServerError()
        else navigator.showMessage(serverErrorModel.message ?: ErrorLogger.defaultError().message)
    }

    override fun onErrorModel(serverErrorModel: ServerErrorModel, requestCode: Int) {
        onServerError(serverErrorModel, requestCode)
    }

    /**
     * The supported widgets, each a copy carrying its plugin's view side, the plugin on the page's bus. A plugin that
     * loads its own data (such as the offers widget's coupons or the nearby places) starts loading, through the host
     * step it overrides, and reports to the page.
     */
    private fun withPlugins(widgets: List<OyoWidgetConfig>): List<OyoWidgetConfig> =
        HotelWidgetUtilProvider.instance().also { it.hotelSource = this }.attachPlugins(widgets).map {
            (it.widgetPlugin as? EventsManagerAware)?.setEventsManager(eventsManagerV2)
            (it.widgetPlugin as? ConfigHost)?.onActiveStateChanged(true, this) ?: (it.widgetPlugin as? LoadableWidget)?.attach(true, this)
            (it.widgetPlugin as? ConfigurableWidget<OyoWidgetConfig>)?.copyWithPlugin(it) ?: it
        }

    private fun showHotelDetail(detail: HotelDetailDataModel) {
        val header = detail.headerWidgets?.firstOrNull()?.data
        val pageVm = HotelPageVm()
        pageVm.title = detail.hotelInfo?.name ?: detail.hotelInfo?.hotelName
        pageVm.tag = header?.tag
        pageVm.leftActions = header?.leftActions
        pageVm.rightActions = header?.rightActions
        pageVm.anchorList = detail.headerAnchorWidgets?.firstOrNull()?.data?.anchorList
        contentWidgets = withPlugins(detail.widgetList.orEmpty())
        pageVm.contentList = contentWidgets
        // The sticky date bar shows the dates of the page's dates widget (or of its stay slots widget).
        pageVm.dateGuestViewDataConfig = contentWidgets.firstNotNullOfOrNull {
            (it as? DatesGuestsConfig)?.data?.let { data -> HotelStickyDateGuestViewData(false, data) }
                ?: (it as? DateGuestsSlotConfig)?.data?.datesGuestsData?.let { data -> HotelStickyDateGuestViewData(true, data) }
        }
        view.showPageData(pageVm)
        view.setFooterWidgets(detail.footerWidgets ?: emptyList(), eventsManagerV2)
        view.onPricingLoaded()
        dispatchBookingData(detail)
    }

    /** The booking button gets the page's request json and pricing state with the hotel (event 7). */
    private fun dispatchBookingData(detail: HotelDetailDataModel) {
        val updateInfo = HotelUpdateInfo(detail.requestJson, detail.pricingState, null, null)
        eventsManagerV2.dispatch(7, BookingAssociatedData(updateInfo, detail.hotelInfo, this, false, null,
            requestBody.checkin, requestBody.copy(hotelUpdateInfo = updateInfo)))
    }

    /** A widget that loaded its data shows it in place of the shown one. */
    override fun onWidgetUpdate(widgetConfig: OyoWidgetConfig) {
        BackgroundExecutor.getInstance().executeOnMainThread { view.replaceWidget(widgetConfig) }
    }

    /** A widget left without data at the end of its load goes from the page, and from the widgets the page scrolls by. */
    override fun onWidgetLoaded(widgetConfig: OyoWidgetConfig) {
        BackgroundExecutor.getInstance().executeOnMainThread {
            contentWidgets = contentWidgets.filterNot { it.typeInt == widgetConfig.typeInt && it.id == widgetConfig.id }
            view.removeWidget(widgetConfig)
        }
    }

    override fun onWidgetError(widgetConfig: OyoWidgetConfig) {}

    override fun onWidgetRefresh(widgetConfig: OyoWidgetConfig) {}

    override fun getHotel2(): Hotel? = hotelData

    override fun getHotelId2(): String = hotelId.toString()

    override fun getHotelFromListingAnalyticsInfo(): HotelFromListingAnalyticsInfo? = null

    override fun getBottomSheetAnalyticsInfo(): BottomSheetAnalyticsInfo? = hotelDetail?.bottomSheetData?.getBottomSheetAnalyticsInfo()

    override fun getWizardState2(): WizardState? = eventsManagerV2.wizardState.value

    override fun getWidgetAnalyticsInfo(widgetTypes: List<String>): List<HotelWidgetAnalyticsInfo> =
        hotelDetail?.widgetList.orEmpty().mapNotNull { (it.widgetPlugin as? AnalyticsProvider)?.widgetAnalyticsInfo }
            .filter { it.widgetType in widgetTypes }

    fun getBottomSheetData(): HotelBottomSheetData? = hotelDetail?.bottomSheetData

    /** The chosen dates and rooms go back to the screen that opened the page; null when none was chosen. */
    fun buildDateGuestIntent(): Intent? {
        if (requestBody.checkin == null || requestBody.checkout == null) return null
        // The search's own stay, which the page loaded first, is none chosen.
        if (Triple(requestBody.checkin, requestBody.checkout, requestBody.roomsConfig) == searchStay) return null
        // The search page reads them as its search params.
        val params = searchParams ?: SearchParams()
        params.setDates(requestBody.checkin, requestBody.checkout)
        SearchParams.parseCompleteRoomConfig(requestBody.roomsConfig)?.let { params.setRoomsConfig(it) }
        return Intent().putExtra("checkin", requestBody.checkin)
            .putExtra("checkout", requestBody.checkout)
            .putExtra("rooms_config", requestBody.roomsConfig)
            .putExtra("search_params", params)
    }

    fun onBackPressed() {
        navigator.dismissAllDialogsAsync()
    }

    fun onShortlistUpdated(hotelId: Int, shortlistState: Int) {
        if (hotelId == this.hotelId) {
            hotelData?.setShortlistState(shortlistState)
            // The header's heart shows the new state.
            val header = hotelDetail?.headerWidgets?.firstOrNull()?.data
            val saved = hotelData?.showAsShortlisted() == true
            view.bindHeaderTags(header?.tag, header?.rightActions?.map { if (it.category == "save") it.copy(shortlisted = saved) else it })
            eventsManagerV2.dispatch(2, HotelShortlistInfo(hotelId, shortlistState))
        }
    }

    fun setPaymentRefreshPending(pending: Boolean) {
        paymentRefreshPending = pending
    }

    /** Prices are fetched again only when the app went to the background with no result since. */
    fun onRefreshPricing() {
        if (paymentRefreshPending) {
            paymentRefreshPending = false
            loadHotelDetails()
        }
    }

    fun openCoupon(coupon: Coupon, eventsManager: HotelEventBus) {
        navigator.showCouponSheet(coupon, eventsManager)
    }

    fun onUserLogin(user: User?) {
        user?.let { eventsManagerV2.dispatch(9, it) }
        loadHotelDetails()
    }

    fun updateLoadedRange(firstVisible: Int, lastVisible: Int) {
        firstLoadedPosition = firstVisible
        lastLoadedPosition = lastVisible
    }

    fun openHeaderAnchors() {
        view.setHeaderAnchors(hotelDetail?.headerAnchorWidgets?.firstOrNull()?.data?.anchorList)
    }

    /** A header anchor's tab, which HeaderAnchorView reports from its background task: the page scrolls on the main thread. */
    fun onHeaderAnchorClick(anchorable: HeaderAnchorable) {
        val index = contentWidgets.indexOfFirst { (it as? Anchorable)?.stringId == anchorable.stringId }
        if (index >= 0) {
            BackgroundExecutor.getInstance().executeOnMainThread { view.scrollToWidget(index) }
        }
    }

    fun refreshHotelDetail(request: HotelDetailRefreshRequest) {
        request.checkInDate?.let { requestBody.checkin = it.date }
        request.checkOutDate?.let { requestBody.checkout = it.date }
        request.roomConfig?.let { requestBody.roomsConfig = it.inApiFormat }
        request.selectedRoomCategoryVm?.let { requestBody.selectedCategoryId = it.id }
        loadHotelDetails()
    }

    fun onModifyBookingClick() {
        requestBody.modifiableBooking = true
        loadHotelDetails()
    }

    fun handleActivityResult(result: HotelActivityResultModel) {
        eventsManagerV2.dispatch(8, result)
    }

    fun onRoomCategoriesUpdated(config: RoomCategoriesPageConfig) {
        requestBody.selectedCategoryId = config.selectedCatId
        loadHotelDetails()
    }

    fun onTagClick() {
        hotelDetail?.headerWidgets?.firstOrNull()?.data?.tag?.cta?.let { openCta(it) }
    }

    fun onRightActionClick(index: Int) {
        hotelDetail?.headerWidgets?.firstOrNull()?.data?.rightActions?.getOrNull(index)?.let { openCta(it) }
    }

    private fun openCta(cta: CTA) {
        // The header's heart (a "save" CTA) saves or unsaves the hotel.
        if (cta.category == "save") {
            HotelShortlistManager.toggleShortlist(hotelData)
            return
        }
        cta.ctaData?.actionUrl?.let { navigator.handleDeeplink(it, cta) }
    }
}
