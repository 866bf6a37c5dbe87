package com.symerel.consumer.hotel.ui.tracker.hoteldetail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelSwitchRoomTypeEvent

/**
 * Reports switching the room type: its position, its name and the dialog it was picked in.
 */
class ClickHotelSwitchRoomTypeTracker : SensorsClickTracker(), UiTracker<ClickHotelSwitchRoomTypeEvent> {

    var dialog_name: String? = null
    var index: Int? = null
    var room_type_name: String? = null

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHotelSwitchRoomTypeEvent::class.java
    }

    override fun trackUiEvent(event: ClickHotelSwitchRoomTypeEvent) {
        button_name = event.name
        dialog_name = event.dialogName
        index = event.position
        room_type_name = event.roomTypeInfo?.roomTypeName
        super.track()
    }
}
