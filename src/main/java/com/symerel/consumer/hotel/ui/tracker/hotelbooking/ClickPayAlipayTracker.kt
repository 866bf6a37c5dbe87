package com.symerel.consumer.hotel.ui.tracker.hotelbooking

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hotelbooking.ClickPayAlipayEvent

/**
 * Reports choosing Alipay on the payment page.
 */
class ClickPayAlipayTracker : SensorsClickTracker(), UiTracker<ClickPayAlipayEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickPayAlipayEvent::class.java
    }

    override fun trackUiEvent(event: ClickPayAlipayEvent) {
        button_name = event.name
        super.track()
    }
}
