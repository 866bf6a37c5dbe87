package com.symerel.consumer.hotel.ui.tracker.hotelimages

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hotelimages.ScrollHotelGalleryImageEvent

/**
 * Reports sliding the gallery to another image.
 */
class ScrollHotelGalleryImageTracker : SensorsClickTracker(), UiTracker<ScrollHotelGalleryImageEvent> {

    var dialog_name: String? = null
    var index: Int? = null

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ScrollHotelGalleryImageEvent::class.java
    }

    override fun trackUiEvent(event: ScrollHotelGalleryImageEvent) {
        button_name = event.name
        dialog_name = event.dialogName
        index = event.position
        super.track()
    }
}
