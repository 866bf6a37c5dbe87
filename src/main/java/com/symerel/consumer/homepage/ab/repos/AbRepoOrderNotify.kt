package com.symerel.consumer.homepage.ab.repos

import com.symerel.consumer.ab.repos.AbRepo
import com.symerel.consumer.api.request.ab.AbCustomOrderNotify
import com.symerel.consumer.config.SwitchRepo

/**
 * Order reminder experiment of the home page: "1" shows the card of the user's upcoming order.
 * Off the experiment, the order hint switch gives the value.
 */
object AbRepoOrderNotify : AbRepo<AbCustomOrderNotify>() {
    override val flagKey = "home_order_hint"
    override var custom = AbCustomOrderNotify()
    override val defaultValue = "0"

    override val isSwitchOn: Boolean
        get() = SwitchRepo.isSwitchOrderHintAb()

    override val config: String
        get() = SwitchRepo.getSwitchOrderHint()

    /** Counts a tap on the order card for the experiment. */
    fun reportClick() = trackEvent("home_order_hint_click")
}
