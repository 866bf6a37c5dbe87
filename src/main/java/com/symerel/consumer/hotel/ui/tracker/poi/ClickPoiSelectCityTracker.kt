package com.symerel.consumer.hotel.ui.tracker.poi

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.poi.ClickPoiSelectCityEvent

/**
 * Reports a click on the city picker of the POI list.
 */
class ClickPoiSelectCityTracker : SensorsClickTracker(), UiTracker<ClickPoiSelectCityEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickPoiSelectCityEvent::class.java
    }

    override fun trackUiEvent(event: ClickPoiSelectCityEvent) {
        button_name = event.name
        super.track()
    }
}
