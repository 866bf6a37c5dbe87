/*
 * Gives the hotel list location filter experiment its true/false value as an Observable, and
 * counts hotel clicks for order tracking. When the experiment switch is on, the value comes from
 * fetchFlag and only "1" means true. Otherwise the local filter switch decides through config.
 * clickCount is shared state in this singleton: incrementClickCount raises it, and
 * recordSubmitOrder sends it and then sets it back to zero, so clicks are counted per submission.
 */
package com.symerel.consumer.ab.repos.search

import com.symerel.consumer.ab.repos.AbRepo
import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.config.SwitchRepo
import io.reactivex.Observable

object AbHotelListLocationFilterPOI : AbRepo<AbCustom>() {
    override var custom = AbCustom()

    fun getFlag(recordOnDataFetch: Boolean): Observable<Boolean> {
        return if (isSwitchOn) {
            fetchFlag().flatMap { result ->
                if (recordOnDataFetch) {
                    trackFlagsFetched()
                    recordPageView()
                }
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

    override val isSwitchOn: Boolean get() {
        return SwitchRepo.isSwitchHotelListLocationFilterAb()
    }

    override val config: String get() {
        return if (SwitchRepo.isSwitchHotelListLocationFilterOn()) "1" else "0"
    }

    override val flagKey: String get() {
        return "gb1903_filter_with_poi"
    }

    override val defaultValue: String get() {
        return "0"
    }


    fun recordPageView() {
        trackEvent("gb1903_pageview")
    }

    private var clickCount = 0

    fun incrementClickCount() {
        clickCount += 1
    }

    fun resetClickCount() {
        clickCount = 0
    }

    fun recordSubmitOrder() {
        trackEvent("gb1903_click_hotel_count_when_submit_order", clickCount)
        trackEvent("gb1903_submit_order")
        resetClickCount()
    }
}
