package com.symerel.consumer.hotel.ui.tracker.hotelbooking

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hotelbooking.ClickPayWechatEvent

/**
 * Reports choosing WeChat Pay on the payment page.
 */
class ClickPayWechatTracker : SensorsClickTracker(), UiTracker<ClickPayWechatEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickPayWechatEvent::class.java
    }

    override fun trackUiEvent(event: ClickPayWechatEvent) {
        button_name = event.name
        super.track()
    }
}
