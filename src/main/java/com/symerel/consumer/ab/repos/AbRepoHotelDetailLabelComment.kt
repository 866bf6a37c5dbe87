/*
 * Resolves the hotel-detail comment-label experiment as an inverted Boolean, where true means the
 * value "1" was not chosen. The Ab switch is checked first and wins when both switches are set.
 * Otherwise a set On switch gives false and an unset one gives true.
 */
package com.symerel.consumer.ab.repos

import com.symerel.consumer.api.request.ab.AbHotelDetailLabelParam
import com.symerel.consumer.config.SwitchRepo

import io.reactivex.Observable

object AbRepoHotelDetailLabelComment : AbRepo<AbHotelDetailLabelParam>() {
    override var custom = AbHotelDetailLabelParam(true)

    fun getFlag(): Observable<Boolean> {
        return when {
            SwitchRepo.isSwitchHotelDetailLabelAb() -> fetchFlag().flatMap {
                trackFlagsFetched()
                trackHotelDetailView()
                // For example, a fetched "1" gives false and the "0" default gives true; both
                // tracking events above fire on every emission.
                Observable.just(it != "1")
            }

            SwitchRepo.isSwitchHotelDetailLabelOn() -> Observable.just(false)

            else -> Observable.just(true)
        }
    }

    override val isSwitchOn: Boolean get() {
        return SwitchRepo.isSwitchHotelDetailLabelAb()
    }

    override val config: String get() {
        return if (SwitchRepo.isSwitchHotelDetailLabelOn()) "1" else "0"
    }

    fun trackSubmitOrder() {
        trackEvent("ctsubmit_order")
    }

    fun trackUnsubmitOrder() {
        trackEvent("uctsubmit_order")
    }

    private fun trackHotelDetailView() {
        trackEvent("pvview_hotel_detail")
    }

    override val flagKey: String get() {
        return "commenttags"
    }

    override val defaultValue: String get() {
        return "0"
    }

}
