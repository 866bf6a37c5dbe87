/*
 * Resolves the room-style experiment on hotel detail. With the Ab switch set, the inherited
 * fetchFlag string decides and "1" means true; otherwise the On switch alone decides. The same On
 * switch feeds config, and the remaining methods only report named interaction events through
 * trackEvent.
 */
package com.symerel.consumer.ab.repos

import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.config.SwitchRepo

import io.reactivex.Observable

object AbRepoHotelDetailRoomStyle: AbRepo<AbCustom>() {
    override var custom = AbCustom()
    fun getFlag(): Observable<Boolean> {

        return when {
            // The explicit object qualifier names this same singleton, so the call behaves like
            // the unqualified fetchFlag calls in the other repositories.
            SwitchRepo.isSwitchHoteldetailRoomStyleAb() -> AbRepoHotelDetailRoomStyle.fetchFlag().flatMap {

                trackFlagsFetched()
                Observable.just(it == "1")
            }

            SwitchRepo.isSwitchHoteldetailRoomStyleOn() -> Observable.just(true)

            else -> Observable.just(false)
        }
        
    }
    override val isSwitchOn: Boolean get() {
        return SwitchRepo.isSwitchHoteldetailRoomStyleAb()
    }

    override val config: String get() {
        return if (SwitchRepo.isSwitchHoteldetailRoomStyleOn()) {
            "1"
        } else {
            "0"
        }
    }

    fun trackSubmitOrder() {
        // The event name is the same one the facilities-comment repository sends for its
        // submit-order event.
        trackEvent("brent_1903_hoteldetail_submitorder")
    }

    fun trackOfflineSelection() {
        trackEvent("offline_selection")
    }

    fun trackOnlineSelection() {
        trackEvent("online_selection")
    }

    fun trackClickMorePrice() {
        trackEvent("click_moreprice")
    }

    fun trackTouchRoomKind() {
        trackEvent("touch_room_kind")
    }

    fun trackClickLessPrice() {
        trackEvent("click_lessprice")
    }

    override val flagKey: String get() {
        return "show_room_style"
    }

    override val defaultValue: String get() {
        return "0"
    }

}
