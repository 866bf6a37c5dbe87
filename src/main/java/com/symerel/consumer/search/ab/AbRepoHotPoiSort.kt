package com.symerel.consumer.search.ab

import com.symerel.consumer.ab.repos.AbRepo
import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.config.SwitchRepo

/**
 * Singleton holding the hot POI in city experiment; the base class reads its switch, config, flag
 * key and default through these overrides.
 */
object AbRepoHotPoiSort: AbRepo<AbCustom>() {

    /**
     * One shared instance is returned on every getCustom call, so changes made to it persist.
     */
    private var custom = AbCustom()

    override fun isSwitchOn(): Boolean {
        return SwitchRepo.isSwitchHotPoiInCityAb()
    }

    override fun getConfig2(): String {
        return SwitchRepo.getSwitchHotPoiInCity()
    }

    override fun getFlagKey(): String {
        return "gb1903_real_hot_poi_in_city"
    }

    /**
     * Falls back to "0" when no assigned value is available.
     */
    override fun getDefaultValue(): String {
        return "0"
    }

    override fun getCustom(): AbCustom {
        return custom
    }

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
