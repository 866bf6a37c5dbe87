package com.symerel.consumer.hotel.ui.tracker.hotelimages

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hotelimages.ClickHotelImageTypeEvent

/**
 * Reports a click on an image category; button_name is the category's name.
 */
class ClickHotelImageTypeTracker : SensorsClickTracker(), UiTracker<ClickHotelImageTypeEvent> {

    var image_type: Int? = null

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHotelImageTypeEvent::class.java
    }

    override fun trackUiEvent(event: ClickHotelImageTypeEvent) {
        button_name = event.name
        image_type = event.imageType
        super.track()
    }
}
