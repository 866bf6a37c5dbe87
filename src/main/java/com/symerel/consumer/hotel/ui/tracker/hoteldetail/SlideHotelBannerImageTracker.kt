package com.symerel.consumer.hotel.ui.tracker.hoteldetail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetail.SlideHotelBannerImageEvent

/**
 * Reports sliding the hotel banner to another image.
 */
class SlideHotelBannerImageTracker : SensorsClickTracker(), UiTracker<SlideHotelBannerImageEvent> {

    var index: Int? = null

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return SlideHotelBannerImageEvent::class.java
    }

    override fun trackUiEvent(event: SlideHotelBannerImageEvent) {
        button_name = event.name
        index = event.position
        super.track()
    }
}
