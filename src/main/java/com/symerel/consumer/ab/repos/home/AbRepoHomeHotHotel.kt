/*
 * Defines the home hot-hotel recommendation experiment, with its switch and config read from
 * SwitchRepo, and reports home hotel clicks and order submissions. isSwitchOn and flagKey are
 * public so callers outside the object can read them.
 */
package com.symerel.consumer.ab.repos.home

import com.symerel.consumer.ab.repos.AbRepo
import com.symerel.consumer.api.request.ab.AbCustomHomeHotHotel
import com.symerel.consumer.config.SwitchRepo

object AbRepoHomeHotHotel : AbRepo<AbCustomHomeHotHotel>() {

    public override val isSwitchOn get() = SwitchRepo.isSwitchHotelRecommendAb()

    override val config: String get() = SwitchRepo.getSwitchHotelRecommend()

    public override val flagKey: String get() = KEY_FLAG

    override val defaultValue: String get() = VAL_Z

    /**
     * Returns false, opting this experiment out of whatever AbRepo gates on isCacheEnabled.
     */
    override val isCacheEnabled get() = false

    override var custom = AbCustomHomeHotHotel()

    fun reportHomeHotelClick() = trackEvent(EVENT_HOTEL_CLICK)

    fun reportSubmitOrder() = trackEvent(EVENT_SUBMIT_ORDER)


    private const val KEY_FLAG = "mickey_hotel_recommend_1904"

    private const val VAL_Z = "0"

    private const val EVENT_SUBMIT_ORDER = "mickey_submit_order"
    private const val EVENT_HOTEL_CLICK = "mickey_homehotel_click"

}
