/*
 * Defines the coupon-price experiment, whose config is the switch value for logged-in users and
 * defaultValue otherwise; hotel clicks are its only reported event.
 */
package com.symerel.consumer.ab.repos

import com.symerel.consumer.account.route.AccountRequest
import com.symerel.consumer.api.request.ab.AbCouponPrice
import com.symerel.consumer.config.SwitchRepo
import com.symerel.consumer.managers.UserData

object AbRepoPostCouponPrice : AbRepo<AbCouponPrice>() {

    override val isSwitchOn get() = SwitchRepo.isAbCouponPriceAb()

    /**
     * A logged-out user gets VAL_Z whatever the switch says.
     */
    override val config: String get() = if (!UserData.isLoggedIn()) defaultValue else SwitchRepo.getAbCouponPrice()

    override val flagKey: String get() = KEY_FLAG

    override val defaultValue: String get() = VAL_Z

    override fun usesUserId() = true

    /**
     * Built when the object is first initialised, so it holds the auth state of that moment until
     * custom is reassigned.
     */
    override var custom = AbCouponPrice(AccountRequest().toResult().isAuthed())

    fun reportHotelClick() = trackEvent(EVENT_HOTEL_CLICK)


    private const val KEY_FLAG = "mickey_coupontag_1903"

    private const val VAL_Z = "0"

    private const val EVENT_HOTEL_CLICK = "mickey_hotel_click"

}
