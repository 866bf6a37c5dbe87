/*
 * Experiment repository for the guest name editing flag, keyed by device id with caching on, that
 * reports order submission, order cancellation and detail views as events once a response is
 * cached.
 */
package com.symerel.consumer.ab.repos

import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.config.SwitchRepo

object AbRepoHotelDetailEditName : AbRepo<AbCustom>() {
    override val flagKey = "rick_edit_guest_name"
    override val defaultValue = "0"

    override val custom = AbCustom()

    override val isSwitchOn: Boolean
        get() = SwitchRepo.isAbHotelDetailEditNameAb()

    override val config: String
        get() = if (SwitchRepo.isAbHotelDetailEditNameOn()) "1" else "0"

    fun trackSubmitOrder() {
        trackEvent("rick_1903_hoteldetail_submitorder")
    }

    fun trackCancelOrder() {
        trackEvent("rick_1903_orderdetail_cancelorder")
    }

    fun trackDetailView(){
        trackEvent("PVview_hotel_detail")
    }
}
