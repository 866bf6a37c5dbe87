package com.symerel.consumer.hotel.ui.tracker.hoteldetail

import cn.symerel.android.core.ui.track.SensorsViewTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetail.ViewHotelDetailEvent

/**
 * Records the hotel detail page as a screen view.
 */
class ViewHotelDetailTracker : SensorsViewTracker(), UiTracker<ViewHotelDetailEvent> {

    override fun getSensorsTrackName(): String {
        return "\$AppViewScreen"
    }

    override fun getUiEventClass(): Class<*> {
        return ViewHotelDetailEvent::class.java
    }

    override fun trackUiEvent(event: ViewHotelDetailEvent) {
        super.track()
    }
}
