package com.symerel.consumer.hotel.ui.tracker.hotelimages

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hotelimages.ClickSmallImageEvent

/**
 * Reports a click on a thumbnail, with the dialog it was shown in.
 */
class ClickSmallImageTracker : SensorsClickTracker(), UiTracker<ClickSmallImageEvent> {

    var dialog_name: String? = null

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickSmallImageEvent::class.java
    }

    override fun trackUiEvent(event: ClickSmallImageEvent) {
        button_name = event.name
        dialog_name = event.dialogName
        super.track()
    }
}
