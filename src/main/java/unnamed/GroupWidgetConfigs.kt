/*
 * Sorts widget configs into lists by their type string and stores them on the presenter, together
 * with city and country details from the first hotel and a title from the first hop deal. A null
 * or empty input resets the hotel, global info, coupon, guided filter and listing text fields to
 * null. Otherwise each list replaces its presenter field only when it has entries, so a type
 * missing from this batch keeps its earlier value.
 */
package unnamed

import kotlin.Unit

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultsCouponInfoConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultsGlobalInfoConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultsGuidedFilterConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultsHopDealConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultsHotelConfig

/**
 * Groups widgets by type.
 * @param configs Widget configurations.
 * @param presenter SearchResultsPresenter instance.
 */
class GroupWidgetConfigs(private val configs: List<OyoWidgetConfig?>?,
                         private val presenter: SearchResultsPresenter2) : () -> Unit {
    override fun invoke() {
        if (AppUtils2.isNullOrEmptyCollection(configs)) {
            presenter.apply {
                hotelConfigs = null
                globalInfoConfigs = null
                couponInfoConfigs = null
                guidedFilterConfigs = null
                listingBffText = null
            }
            return
        }
        val hotelConfigs = arrayListOf<SearchResultsHotelConfig>()
        val globalInfoConfigs = arrayListOf<SearchResultsGlobalInfoConfig>()
        val couponInfoConfigs = arrayListOf<SearchResultsCouponInfoConfig>()
        val guidedFilterConfigs = arrayListOf<SearchResultsGuidedFilterConfig>()
        val hopDealConfigs = arrayListOf<SearchResultsHopDealConfig?>()
        for (config in configs.orEmpty()) {
            // A null config or a type string not listed below is dropped, and each branch casts to
            // the class paired with its type string. For example, a list holding two "hotel_item"
            // entries and one "coupon_info" entry fills only the hotel and coupon lists.
            when (config?.type) {
                "hotel_item" -> hotelConfigs.add(config as SearchResultsHotelConfig)
                "listing_global_info" -> globalInfoConfigs.add(config as SearchResultsGlobalInfoConfig)
                "coupon_info" -> couponInfoConfigs.add(config as SearchResultsCouponInfoConfig)
                "guided_filter_v2" -> guidedFilterConfigs.add(config as SearchResultsGuidedFilterConfig)
                "hop_deal" -> hopDealConfigs.add(config as SearchResultsHopDealConfig)
            }
        }

        if (!AppUtils2.isNullOrEmptyCollection(hotelConfigs)) {
            presenter.hotelConfigs = hotelConfigs
            // City name, city id and country name come from the first hotel only. The ids are
            // turned into strings, and any missing link in the chain gives null. searchSource is
            // taken from the country id.
            val firstHotel = hotelConfigs[0]
            val firstHotelMeta = firstHotel.data?.metaData

            presenter.city = firstHotelMeta?.city?.name
            presenter.cityId = firstHotelMeta?.city?.id?.toString()
            presenter.countryName = firstHotelMeta?.country?.name
            presenter.searchSource = firstHotelMeta?.country?.id?.toString()
        }

        if (!AppUtils2.isNullOrEmptyCollection(globalInfoConfigs)) {
            presenter.globalInfoConfigs = globalInfoConfigs
        }

        if (!AppUtils2.isNullOrEmptyCollection(couponInfoConfigs)) {
            presenter.couponInfoConfigs = couponInfoConfigs
        }

        if (!AppUtils2.isNullOrEmptyCollection(guidedFilterConfigs)) {
            presenter.guidedFilterConfigs = guidedFilterConfigs
        }

        // listingBffText is set only once, because later calls skip this block while it is
        // non-null; only the empty-input branch above clears it. If the first hop deal has no
        // title, an empty string is stored, which still counts as set and still calls
        // trackBffFound.
        if (presenter.listingBffText == null && AppUtils2.isValidIndex(hopDealConfigs, 0)) {
            presenter.listingBffText = hopDealConfigs[0]?.data?.title ?: ""
            presenter.trackBffFound()
        }
    }
}
