/*
 * Reports a tap on a history list item as a "click_hotel" event that carries the hotel id and name
 * next to the button name.
 */
package com.symerel.module.utility.ui.tracker.history

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.utility.ui.event.history.ClickHistoryListItemEvent

class ClickHistoryListItemTracker : SensorsClickTracker(), UiTracker<ClickHistoryListItemEvent> {

    override fun getUiEventClass(): Class<*> {
        return ClickHistoryListItemEvent::class.java
    }

    var hotel_id: Int? = null
    var hotel_name: String? = null

    override fun trackUiEvent(event: ClickHistoryListItemEvent) {
        setButton_name(event.name)
        // Both hotel fields are overwritten on every call, even with null, so no value lingers
        // from an earlier item. They are set before track runs.
        hotel_id = event.hotelId
        hotel_name = event.hotelName
        super.track()
    }

    override fun getSensorsTrackName(): String {
        return "click_hotel"
    }

}
