package com.symerel.consumer.hotel.ui.tracker.hoteldetail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelBackEvent

/**
 * Reports leaving the hotel detail page; button_name is the way it was left.
 */
class ClickHotelBackTracker : SensorsClickTracker(), UiTracker<ClickHotelBackEvent> {

    var dialog_name: String? = null

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHotelBackEvent::class.java
    }

    override fun trackUiEvent(event: ClickHotelBackEvent) {
        button_name = event.buttonName
        dialog_name = event.name
        super.track()
    }
}
