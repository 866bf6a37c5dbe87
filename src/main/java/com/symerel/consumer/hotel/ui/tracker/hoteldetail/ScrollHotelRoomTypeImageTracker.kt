package com.symerel.consumer.hotel.ui.tracker.hoteldetail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetail.ScrollHotelRoomTypeImageEvent

/**
 * Reports scrolling a room type's images to another one.
 */
class ScrollHotelRoomTypeImageTracker : SensorsClickTracker(), UiTracker<ScrollHotelRoomTypeImageEvent> {

    var index: Int? = null
    var room_type_name: String? = null
    var image_url: String? = null

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ScrollHotelRoomTypeImageEvent::class.java
    }

    override fun trackUiEvent(event: ScrollHotelRoomTypeImageEvent) {
        button_name = event.name
        index = event.imageIndex
        room_type_name = event.roomTypeName
        image_url = event.imageUrl
        super.track()
    }
}
