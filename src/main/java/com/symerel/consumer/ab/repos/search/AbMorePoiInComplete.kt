/*
 * Provides the flag for showing more points of interest in autocomplete, plus event logging for
 * that experiment. When the experiment switch is on, getFlag uses fetchFlag and calls
 * trackFlagsFetched for each emitted value. When it is off, getFlag reads config, which turns the
 * local feature switch into "1" or "0". Page views are not recorded by getFlag; callers must call
 * recordPageView themselves.
 */
package com.symerel.consumer.ab.repos.search

import com.symerel.consumer.ab.repos.AbRepo
import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.config.SwitchRepo
import io.reactivex.Observable

object AbMorePoiInComplete : AbRepo<AbCustom>() {
    override var custom = AbCustom()

    override val isSwitchOn: Boolean get() {
        return SwitchRepo.isSwitchMorePoiInCompleteAb()
    }

    override val config: String get() {
        return if (SwitchRepo.isSwitchMorePoiInCompleteOn()) "1" else "0"
    }

    override val flagKey: String get() {
        return "gb1903_more_poi_in_autocomplete"
    }

    override val defaultValue: String get() {
        return "0"
    }


    fun getFlag(): Observable<Boolean> {
        return if (isSwitchOn) {
            fetchFlag().flatMap { result ->
                trackFlagsFetched()
                Observable.just("1" == result)
            }!!
        } else {
            if ("1" == config) {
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
        trackEvent("gb1903_submit_order")
    }
}
