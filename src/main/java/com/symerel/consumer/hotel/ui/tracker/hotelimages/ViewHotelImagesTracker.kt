package com.symerel.consumer.hotel.ui.tracker.hotelimages

import cn.symerel.android.core.ui.track.SensorsViewTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hotelimages.ViewHotelImagesEvent

/**
 * Records the hotel image list page as a screen view.
 */
class ViewHotelImagesTracker : SensorsViewTracker(), UiTracker<ViewHotelImagesEvent> {

    override fun getSensorsTrackName(): String {
        return "\$AppViewScreen"
    }

    override fun getUiEventClass(): Class<*> {
        return ViewHotelImagesEvent::class.java
    }

    override fun trackUiEvent(event: ViewHotelImagesEvent) {
        super.track()
    }
}
