/*
 * Experiment repository for the nearest hotel flag, keyed by device id and refetched on every
 * read; its request payload comes from the replaceable params field.
 */
package com.symerel.consumer.ab.repos

import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.api.request.ab.AbHomeHotHotelDisNear
import com.symerel.consumer.config.SwitchRepo

object AbRepoHomeHotHotelDisNear : AbRepo<AbCustom>() {
    override val flagKey = "mickey_nearesthotel_1904"
    override val defaultValue = "0"
    var params = AbHomeHotHotelDisNear()

    override val custom: AbCustom
        get() = params

    override val isCacheEnabled = false

    override val isSwitchOn: Boolean
        get() = SwitchRepo.isSwitchNearestHotelAb()

    /**
     * Public read of the protected isSwitchOn value.
     */
    val isSwitchOn2: Boolean
        get() = isSwitchOn

    override val config: String
        get() = SwitchRepo.getSwitchNearestHotel()

    fun trackHotelClick() {
        trackEvent("mickey_hotel_click")
    }
}
