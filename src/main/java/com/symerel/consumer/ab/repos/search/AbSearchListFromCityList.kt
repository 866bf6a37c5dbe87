/*
 * Holds the city-list search experiment flag and its three user-tracking events. getFlag calls
 * retriveFlagsAndSample every time and does not itself check isSwitchOn or config. Only an emitted
 * "1" maps to true, and any other value maps to false.
 */
package com.symerel.consumer.ab.repos.search

import com.symerel.consumer.ab.repos.AbRepo
import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.config.SwitchRepo
import io.reactivex.Observable

/**
 * 来源于城市列表搜索的 AB 实验
 */
object AbSearchListFromCityList : AbRepo<AbCustom>() {
    override var custom = AbCustom()

    override val isSwitchOn: Boolean get() =
            SwitchRepo.isSwitchFeige190earchAb()

    override val config: String get() =
            if (SwitchRepo.isSwitchFeige190earchOn()) "1" else "0"

    override val flagKey: String get() = "feige_190_search"

    override val defaultValue: String get() = "0"

    fun getFlag(): Observable<Boolean> =
           retriveFlagsAndSample()
                .flatMap { result ->
                    Observable.just(result == "1")
                }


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
