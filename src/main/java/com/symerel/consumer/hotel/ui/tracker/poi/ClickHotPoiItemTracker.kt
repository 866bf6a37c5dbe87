package com.symerel.consumer.hotel.ui.tracker.poi

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.poi.ClickHotPoiItemEvent

/**
 * Reports a click on a hot POI, with the list it was in.
 */
class ClickHotPoiItemTracker : SensorsClickTracker(), UiTracker<ClickHotPoiItemEvent> {

    var dialog_name: String? = null

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHotPoiItemEvent::class.java
    }

    override fun trackUiEvent(event: ClickHotPoiItemEvent) {
        button_name = event.buttonName
        dialog_name = event.dialog_name
        super.track()
    }
}
