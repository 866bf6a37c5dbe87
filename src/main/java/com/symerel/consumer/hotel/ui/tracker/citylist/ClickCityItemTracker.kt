/*
 * Records a tap on a city-list entry: trackUiEvent copies the event's dialog name and button name,
 * shifts its index, and only then calls the inherited track() under the name "click".
 */
package com.symerel.consumer.hotel.ui.tracker.citylist

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.citylist.ClickCityItemEvent

class ClickCityItemTracker : SensorsClickTracker(), UiTracker<ClickCityItemEvent> {

    var dialog_name: String? = null
    /**
     * Stays 0 until the first event arrives; after that it holds the last shifted value, so event
     * index 0 is stored as 1 and index 4 as 5.
     */
    var index = 0

    override fun trackUiEvent(event: ClickCityItemEvent) {
        dialog_name = event.dialog_name
        // reported index is 1-based
        index = event.index + 1

        button_name = event.button_name

        super.track()
    }

    override fun getUiEventClass(): Class<*> {
        return ClickCityItemEvent::class.java
    }

    override fun getSensorsTrackName(): String {
        return "click"
    }

}
