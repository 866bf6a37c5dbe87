/*
 * Records that the city list screen was shown: trackUiEvent reads nothing from the event and calls
 * the inherited track() under the name returned by getSensorsTrackName.
 */
package com.symerel.consumer.hotel.ui.tracker.citylist

import cn.symerel.android.core.ui.track.SensorsViewTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.citylist.ViewCityListEvent

class ViewCityListTracker : SensorsViewTracker(), UiTracker<ViewCityListEvent> {
    override fun trackUiEvent(event: ViewCityListEvent) {
        super.track()
    }

    override fun getUiEventClass(): Class<*> {
        return ViewCityListEvent::class.java
    }

    override fun getSensorsTrackName(): String {
        // The backslash escapes the dollar sign, so Kotlin keeps it as literal text and does not
        // start a string template.
        return "\$AppViewScreen"
    }
}
