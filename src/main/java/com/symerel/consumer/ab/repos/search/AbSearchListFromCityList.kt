package com.symerel.consumer.ab.repos.search

import com.symerel.consumer.ab.repos.AbRepo
import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.config.SwitchRepo
import io.reactivex.Observable

/**
 * 来源于城市列表搜索的 AB 实验
 */
object AbSearchListFromCityList : AbRepo<AbCustom>() {
    private var custom = AbCustom()

    override fun isSwitchOn(): Boolean =
            SwitchRepo.isSwitchFeige190earchAb()

    override fun getConfig2(): String =
            if (SwitchRepo.isSwitchFeige190earchOn()) "1" else "0"

    override fun getFlagKey(): String = "feige_190_search"

    override fun getDefaultValue(): String = "0"

    override fun getCustom(): AbCustom = custom

    /**
     * Unlike the other experiment objects, this takes its value from retriveFlagsAndSample2 with
     * no switch check here; any result other than "1" is false.
     */
    fun getFlag(): Observable<Boolean> =
           retriveFlagsAndSample2()
                .flatMap { result ->
                    Observable.just(result == "1")
                }


    /**
     * Each record call sends one event; callers decide when and how often.
     */
    fun recordCityUser() {
        trackEvent("feige_190_search_city_user")
    }

    fun recordHotelListUser() {
        trackEvent("feige_190_hotel_list_user")
    }

    fun recordOrderUser() {
        trackEvent("feige_190_order_user")
    }
}
