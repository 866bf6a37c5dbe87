/*
 * Singleton A/B experiment for hot POI sorting that hands the base AbRepo its switch state and
 * config from SwitchRepo, a fixed flag key and default, and reports page views and clicks through
 * the inherited trackEvent.
 */
package com.symerel.consumer.search.ab

import com.symerel.consumer.ab.repos.AbRepo
import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.config.SwitchRepo

object AbRepoHotPoiSort: AbRepo<AbCustom>() {

    override var custom = AbCustom()

    /**
     * Getter, so SwitchRepo is re-read on every access rather than cached.
     */
    override val isSwitchOn: Boolean get() {
        return SwitchRepo.isSwitchHotPoiInCityAb()
    }

    override val config: String get() {
        return SwitchRepo.getSwitchHotPoiInCity()
    }

    override val flagKey: String get() {
        return "gb1903_real_hot_poi_in_city"
    }

    override val defaultValue: String get() {
        return "0"
    }


    /**
     * All three tracking methods share the gb1903 event prefix.
     */
    fun trackPageView() {
        trackEvent("gb1903_pageview")
    }

    fun trackHotelClick() {
        trackEvent("gb1903_click_hotel")
    }

    fun trackHotPoiClick() {
        trackEvent("gb1903_click_hot_poi")
    }
}
