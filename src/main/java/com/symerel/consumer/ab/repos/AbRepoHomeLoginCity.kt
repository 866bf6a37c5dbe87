/*
 * Experiment repository for the scan city flag that involves only logged-in users: fetchLoginCity
 * answers "0" without any request when nobody is logged in, and city clicks are tracked only when
 * logged in.
 */
package com.symerel.consumer.ab.repos

import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.api.request.ab.AbHomeLoginCity
import com.symerel.consumer.config.SwitchRepo
import com.symerel.consumer.managers.UserData
import io.reactivex.Observable

object AbRepoHomeLoginCity : AbRepo<AbCustom>() {
    override val flagKey = "mickey_scancity_1903"
    override val defaultValue = "0"
    override val isCacheEnabled = false
    var params = AbHomeLoginCity()

    override val custom: AbCustom
        get() = params

    override val isSwitchOn: Boolean
        get() = SwitchRepo.isSwitchScancityRecommendAb()

    override val config: String
        get() = SwitchRepo.getSwitchScancityRecommend()


    fun trackCityClickIfLoggedIn() {
        if (UserData.isLoggedIn()) {
            trackEvent("mickey_city_click")
        }
    }

    /**
     * Passing true makes a successful fetch also trigger the flags-fetched event.
     */
    fun fetchLoginCity() : Observable<String> {
        return if (UserData.isLoggedIn()) {
            retriveFlagsAndSample(true)
        } else {
            Observable.just(defaultValue)
        }
    }
}
