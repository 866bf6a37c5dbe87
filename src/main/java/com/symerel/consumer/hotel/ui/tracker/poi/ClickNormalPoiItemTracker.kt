package com.symerel.consumer.hotel.ui.tracker.poi

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.poi.ClickNormalPoiItemEvent

/**
 * Reports a click on a POI, with the list it was in.
 */
class ClickNormalPoiItemTracker : SensorsClickTracker(), UiTracker<ClickNormalPoiItemEvent> {

    var dialog_name: String? = null

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickNormalPoiItemEvent::class.java
    }

    override fun trackUiEvent(event: ClickNormalPoiItemEvent) {
        button_name = event.buttonName
        dialog_name = event.dialog_name
        super.track()
    }
}
