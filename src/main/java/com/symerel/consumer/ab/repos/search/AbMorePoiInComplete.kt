package com.symerel.consumer.ab.repos.search

import com.symerel.consumer.ab.repos.AbRepo
import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.config.SwitchRepo
import io.reactivex.Observable

object AbMorePoiInComplete : AbRepo<AbCustom>() {
    private var custom = AbCustom()

    override fun isSwitchOn(): Boolean {
        return SwitchRepo.isSwitchMorePoiInCompleteAb()
    }

    override fun getConfig2(): String {
        return if (SwitchRepo.isSwitchMorePoiInCompleteOn()) "1" else "0"
    }

    override fun getFlagKey(): String {
        return "gb1903_more_poi_in_autocomplete"
    }

    override fun getDefaultValue(): String {
        return "0"
    }

    override fun getCustom(): AbCustom {
        return custom
    }

    /**
     * Same rule as the location filter flag: fetched value when the experiment switch is on, else
     * the local switch; only "1" means true.
     */
    fun getFlag(): Observable<Boolean> {
        return if (isSwitchOn()) {
            fetchFlag()?.flatMap { result ->
                trackFlagsFetched()
                Observable.just("1" == result)
            }!!
        } else {
            if ("1" == getConfig2()) {
                Observable.just(true)
            } else {
                Observable.just(false)
            }
        }
    }

    fun recordPageView() {
        trackEvent("gb1903_pageview")
    }

    fun recordClickSug() {
        trackEvent("gb1903_click_sug")
    }

    fun recordSubmitOrder() {
        // Reuses the same event name as the other gb1903 experiment objects, so these events are
        // not told apart by name alone.
        trackEvent("gb1903_submit_order")
    }
}
