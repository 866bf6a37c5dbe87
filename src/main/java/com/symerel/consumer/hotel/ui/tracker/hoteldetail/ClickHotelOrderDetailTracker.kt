/*
 * Records a tap that opens the hotel order detail, copying the event's name into button_name
 * before calling the inherited track() under the name "click".
 */
package com.symerel.consumer.hotel.ui.tracker.hoteldetail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelOrderDetailEvent

class ClickHotelOrderDetailTracker : SensorsClickTracker(), UiTracker<ClickHotelOrderDetailEvent> {

    override fun trackUiEvent(event: ClickHotelOrderDetailEvent) {

        button_name = event.name
        super.track()
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHotelOrderDetailEvent::class.java
    }

    override fun getSensorsTrackName(): String {
        return "click"
    }
}
