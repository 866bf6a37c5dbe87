package com.symerel.consumer.homepage.ab.repos

import com.symerel.consumer.ab.repos.AbRepo
import com.symerel.consumer.api.request.ab.AbCustomDiscountCouponTip
import com.symerel.consumer.config.SwitchRepo

/**
 * Coupon tip experiment of the home page: "1" shows the tip of the user's coupon. Off the
 * experiment, the coupon hint switch gives the value.
 */
object AbRepoDiscountCouponTip : AbRepo<AbCustomDiscountCouponTip>() {
    override val flagKey = "home_coupon_hint"
    override var custom = AbCustomDiscountCouponTip()
    override val defaultValue = "0"

    override val isSwitchOn: Boolean
        get() = SwitchRepo.isSwitchCouponHintAb()

    override val config: String
        get() = SwitchRepo.getSwitchCouponHint()

    /** Counts a tap on the coupon tip for the experiment. */
    fun reportClick() = trackEvent("home_coupon_hint_click")
}
