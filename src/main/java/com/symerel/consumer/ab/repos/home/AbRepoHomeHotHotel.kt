package com.symerel.consumer.ab.repos.home

import com.symerel.consumer.ab.repos.AbRepo
import com.symerel.consumer.api.request.ab.AbCustomHomeHotHotel
import com.symerel.consumer.config.SwitchRepo

object AbRepoHomeHotHotel : AbRepo<AbCustomHomeHotHotel>() {

    public override fun isSwitchOn() = SwitchRepo.isSwitchHotelRecommendAb()

    /**
     * The switch value is passed through unchanged as the local flag when AB is off.
     */
    override fun getConfig2(): String = SwitchRepo.getSwitchHotelRecommend()

    public override fun getFlagKey(): String = KEY_FLAG

    override fun getDefaultValue(): String = VAL_Z

    /**
     * Caching is turned off, so each read goes through a fresh lookup instead of a stored result.
     */
    override fun isCacheEnabled() = false

    override fun getCustom(): AbCustomHomeHotHotel = hotHotelCustom

    private var hotHotelCustom = AbCustomHomeHotHotel()

    fun reportHomeHotelClick() = trackEvent(EVENT_HOTEL_CLICK)

    fun reportSubmitOrder() = trackEvent(EVENT_SUBMIT_ORDER)


    private const val KEY_FLAG = "mickey_hotel_recommend_1904"

    private const val VAL_Z = "0"

    private const val EVENT_SUBMIT_ORDER = "mickey_submit_order"
    private const val EVENT_HOTEL_CLICK = "mickey_homehotel_click"

}
