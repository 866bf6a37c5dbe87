package unnamed

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.HeaderAnchorModel
import com.lormevan.consumer.hotel_v2.model.HotelDetailRefreshRequest
import com.lormevan.consumer.hotel_v2.model.HotelHeaderTagModel
import com.lormevan.consumer.hotel_v2.model.HotelPageVm
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon

/**
 * The hotel page as its presenter drives it: the page data, its widget list and anchors, the
 * footer, loaders and the checkout sheet.
 */
interface HotelPageView {
    fun showPageData(pageVm: HotelPageVm)

    fun setupRecyclerView()

    fun updateWidgets(configs: List<OyoWidgetConfig>)

    fun replaceWidget(config: OyoWidgetConfig)

    fun removeWidget(config: OyoWidgetConfig)

    fun scrollToWidget(position: Int)

    fun scrollToPosition(position: Int)

    fun setHeaderAnchors(headerAnchors: List<HeaderAnchorModel?>?)

    fun setAnchorPosition(index: Int)

    fun bindHeaderTags(headerTag: HotelHeaderTagModel?, rightActions: List<CTA>?)

    fun setFooterWidgets(configs: List<OyoWidgetConfig>, eventsManager: HotelEventBus)

    fun updateFooterConfigs(configs: List<OyoWidgetConfig>)

    fun openCoupon(coupon: Coupon, eventsManager: HotelEventBus)

    fun setPricingLoaderVisibility(isVisible: Boolean)

    fun onPricingLoaded()

    fun showRefreshLoader(message: String?)

    fun hideRefreshLoader()

    fun refreshHotelDetail(request: HotelDetailRefreshRequest, index: Int)

    fun dismissCheckoutFragment()

    fun getEventsManager(): HotelEventBus

    fun getScreenName(): String
}
