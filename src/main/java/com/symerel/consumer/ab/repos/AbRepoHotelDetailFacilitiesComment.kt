/*
 * Resolves whether the hotel-detail view-tag variant is shown. When the Ab switch is set, the
 * answer comes from the inherited fetchFlag string; otherwise the On switch decides. Named events
 * go out through the inherited trackEvent.
 */
package com.symerel.consumer.ab.repos

import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.config.SwitchRepo

import io.reactivex.Observable

object AbRepoHotelDetailFacilitiesComment : AbRepo<AbCustom>() {

    override var custom = AbCustom()

    fun getFlag(): Observable<Boolean> {
        return when {
            SwitchRepo.isSwitchHotelDetailViewTagAb() -> fetchFlag().flatMap {
                trackFlagsFetched()
                // Only the exact string "1" gives true, so the "0" default or any other value
                // gives false.
                Observable.just(it == "1")
            }

            SwitchRepo.isSwitchHotelDetailViewTagOn() -> Observable.just(true)

            else -> Observable.just(false)
        }
    }

    override val isSwitchOn: Boolean get() {
        return SwitchRepo.isSwitchHotelDetailViewTagAb()
    }

    override val config: String get() {
        return if (SwitchRepo.isSwitchHotelDetailViewTagOn()) "1" else "0"
    }

    fun trackTouchInfrastructure() {
        trackEvent("touch_hotel_infrastructure")
    }

    fun trackSubmitOrder() {
        trackEvent("brent_1903_hoteldetail_submitorder")
    }

    override val flagKey: String get() {
        return "touch_hotel_infrastructure"
    }

    override val defaultValue: String get() {
        return "0"
    }

}
