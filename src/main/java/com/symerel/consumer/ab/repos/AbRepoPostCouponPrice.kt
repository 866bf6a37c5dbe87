package com.symerel.consumer.ab.repos

import com.symerel.consumer.account.route.AccountRequest
import com.symerel.consumer.api.request.ab.AbCouponPrice
import com.symerel.consumer.config.SwitchRepo
import com.symerel.consumer.managers.UserData

object AbRepoPostCouponPrice : AbRepo<AbCouponPrice>() {

    override fun isSwitchOn() = SwitchRepo.isAbCouponPriceAb()

    /**
     * Logged-out users always get the default value, whatever the switch config says.
     */
    override fun getConfig2(): String = if (!UserData.isLoggedIn()) getDefaultValue() else SwitchRepo.getAbCouponPrice()

    override fun getFlagKey(): String = KEY_FLAG

    override fun getDefaultValue(): String = VAL_Z

    override fun getCustom(): AbCouponPrice = couponPrice

    /**
     * This experiment is bucketed by user id rather than only by client.
     */
    override fun usesUserId() = true

    /**
     * The custom payload captures the auth state once, when the object is first initialised, and
     * is not refreshed on later login.
     */
    private var couponPrice = AbCouponPrice(AccountRequest().toResult().isAuthed())

    fun reportHotelClick() = trackEvent(EVENT_HOTEL_CLICK)


    private const val KEY_FLAG = "mickey_coupontag_1903"

    private const val VAL_Z = "0"

    private const val EVENT_HOTEL_CLICK = "mickey_hotel_click"

}
