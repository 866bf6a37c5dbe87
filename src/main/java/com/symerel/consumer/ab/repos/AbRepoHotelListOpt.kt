/*
 * Carries the search-result UX experiment for the hotel list without any flag-resolving method. It
 * defines only the switch state, the config string read from SwitchRepo and four named tracking
 * events.
 */
package com.symerel.consumer.ab.repos

import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.config.SwitchRepo

object AbRepoHotelListOpt : AbRepo<AbCustom>() {

    override var custom = AbCustom()

    fun trackLoadNextPage() {
        trackEvent("gb1903_load_next_page")
    }

    fun trackClickResult() {
        trackEvent("gb1903_click_result")
    }

    override val isSwitchOn: Boolean get() {
        return SwitchRepo.isSearchResultUxOptimizeAb()
    }

    override val config: String get() {
        // The config string is passed on from SwitchRepo as it is, not reduced to "1" or "0" like
        // the Boolean repositories.
        return SwitchRepo.getSearchResultUxOptimize()
    }

    fun trackSubmitOrder() {
        trackEvent("gb1903_submit_order")
    }

    fun trackViewSearchResult() {
        trackEvent("gb1903_view_search_result")
    }

    override val flagKey: String get() {
        return "gb1903_search_result_ux_optimize"
    }

    override val defaultValue: String get() {
        return ""
    }

}
