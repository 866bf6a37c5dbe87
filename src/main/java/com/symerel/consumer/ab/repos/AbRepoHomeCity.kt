/*
 * Experiment repository for the home city UI flag, keyed by device id, that requests on every read
 * because caching is off and tracks city clicks once a response is cached.
 */
package com.symerel.consumer.ab.repos

import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.config.SwitchRepo

object AbRepoHomeCity : AbRepo<AbCustom>() {
    override val flagKey = "mickey_city_ui_1903"
    override val custom = AbCustom()
    override val defaultValue = "0"
    override val isCacheEnabled = false

    override val isSwitchOn: Boolean
        get() = SwitchRepo.isSwitchCityUiAb()

    override val config: String
        get() = SwitchRepo.getSwitchCityUi()

    fun trackCityClick() {
        trackEvent("mickey_city_click")
    }
}
