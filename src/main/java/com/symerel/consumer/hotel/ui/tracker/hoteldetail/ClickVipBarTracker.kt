/*
 * Records a tap on the VIP bar by copying the event's name into button_name and calling track()
 * under "click"; the event type comes from the hotelbooking event package.
 */
package com.symerel.consumer.hotel.ui.tracker.hoteldetail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hotelbooking.ClickVipBarEvent

class ClickVipBarTracker :SensorsClickTracker(), UiTracker<ClickVipBarEvent>{

    override fun trackUiEvent(event: ClickVipBarEvent) {
        button_name = event.name

        super.track()
    }

    override fun getUiEventClass(): Class<*> {
        return ClickVipBarEvent::class.java
    }

    override fun getSensorsTrackName(): String {
        return "click"
    }
}
