package com.symerel.consumer.hotel.ui.tracker.hoteldetail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelViewRoomTypeImageEvent

/**
 * Reports opening a room type's image.
 */
class ClickHotelViewRoomTypeImageTracker : SensorsClickTracker(), UiTracker<ClickHotelViewRoomTypeImageEvent> {

    var room_type_name: String? = null
    var image_url: String? = null

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHotelViewRoomTypeImageEvent::class.java
    }

    override fun trackUiEvent(event: ClickHotelViewRoomTypeImageEvent) {
        button_name = event.name
        room_type_name = event.roomTypeName
        image_url = event.imageUrl
        super.track()
    }
}
