/*
 * Reports a click on the order hint banner under "click_banner": trackUiEvent sets banner_type to
 * "订单提示" and banner_area to "提示通知", takes banner_content from the event, then calls the inherited
 * track().
 */
package com.symerel.consumer.homepage.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.homepage.event.ClickOrderNotifyViewEvent

class ClickOrderNotifyTracker : SensorsClickTracker(), UiTracker<ClickOrderNotifyViewEvent> {
    var banner_content: String? = null
    var banner_type: String? = null
    var banner_area: String? = null
    override fun getSensorsTrackName(): String {
        return "click_banner"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickOrderNotifyViewEvent::class.java
    }

    override fun trackUiEvent(event: ClickOrderNotifyViewEvent) {
        // Uses the same banner_area as the coupon hint tracker; only banner_type tells the two
        // kinds of hint apart.
        banner_type = "订单提示"
        banner_area = "提示通知"
        banner_content = event.content()
        super.track()
    }
}
