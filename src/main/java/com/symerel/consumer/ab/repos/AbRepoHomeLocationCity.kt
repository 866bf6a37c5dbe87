/*
 * Experiment repository for the location city flag, keyed by device id with caching off, so every
 * read requests flags with the fixed AbLocationCity payload; it defines no tracking events.
 */
package com.symerel.consumer.ab.repos

import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.api.request.ab.AbLocationCity
import com.symerel.consumer.config.SwitchRepo

object AbRepoHomeLocationCity : AbRepo<AbCustom>() {
    override val flagKey = "mickey_locationcity_1903"
    override val defaultValue = "0"
    override val isCacheEnabled = false
    val params = AbLocationCity()

    override val custom: AbCustom
        get() = params

    override val isSwitchOn: Boolean
        get() = SwitchRepo.isSwitchLocationCityAb()

    override val config: String
        get() = SwitchRepo.getSwitchLocationCity()
}
