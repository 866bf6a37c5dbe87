/*
 * Reports a notification click to the Sensors tracking base class: each ClickNotificationEvent is
 * copied into the public fields below, and then track() runs under the name click_banner.
 */
package com.symerel.consumer.track.push

import cn.symerel.android.core.ui.track.SensorsTracker
import cn.symerel.android.core.ui.track.UiTracker
import cn.symerel.android.push.ali.ClickNotificationEvent

class ClickNotificationTracker : SensorsTracker(), UiTracker<ClickNotificationEvent> {
    override fun getSensorsTrackName(): String {
        return "click_banner"
    }

    override fun getUiEventClass(): Class<ClickNotificationEvent> {
        return ClickNotificationEvent::class.java
    }

    var msg_id: String? = null
    var banner_area: String? = null
    var banner_content: String? = null
    var target_screen_url: String? = null

    /**
     * The area is a fixed label, not taken from the event. All fields are set before track() so
     * that the call sees this event's values.
     */
    override fun trackUiEvent(event: ClickNotificationEvent) {
        msg_id = event.msg_id
        banner_area = "推送消息"
        banner_content = event.bannerContent
        target_screen_url = event.targetScreenUrl
        track()
    }

}
