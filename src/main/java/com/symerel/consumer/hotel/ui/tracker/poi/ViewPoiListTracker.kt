package com.symerel.consumer.hotel.ui.tracker.poi

import cn.symerel.android.core.ui.track.SensorsViewTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.poi.ViewPoiListEvent

/**
 * Records the POI list page as a screen view.
 */
class ViewPoiListTracker : SensorsViewTracker(), UiTracker<ViewPoiListEvent> {

    override fun getSensorsTrackName(): String {
        return "\$AppViewScreen"
    }

    override fun getUiEventClass(): Class<*> {
        return ViewPoiListEvent::class.java
    }

    override fun trackUiEvent(event: ViewPoiListEvent) {
        super.track()
    }
}
