/*
 * Records a tap that closes the hotel order view, copying the event's name into button_name and
 * then calling the inherited track() under the name "click".
 */
package com.symerel.consumer.hotel.ui.tracker.hoteldetail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelOrderCloseEvent

class ClickHotelOrderCloseTracker : SensorsClickTracker(), UiTracker<ClickHotelOrderCloseEvent> {

    override fun trackUiEvent(event: ClickHotelOrderCloseEvent) {
        button_name = event.name

        super.track()
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHotelOrderCloseEvent::class.java
    }

    override fun getSensorsTrackName(): String {
        return "click"
    }
}
