package com.symerel.consumer.hotel.ui.tracker.hoteldetail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetail.ScrollHotelAmenityEvent

/**
 * Reports scrolling through the hotel amenities.
 */
class ScrollHotelAmenityTracker : SensorsClickTracker(), UiTracker<ScrollHotelAmenityEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ScrollHotelAmenityEvent::class.java
    }

    override fun trackUiEvent(event: ScrollHotelAmenityEvent) {
        button_name = event.name
        super.track()
    }
}
