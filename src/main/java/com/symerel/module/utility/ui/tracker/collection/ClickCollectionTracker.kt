/*
 * Handles ClickCollectionEvent under the track name "click". It copies the event's name, hotel id
 * and hotel name into tracker fields and then calls track.
 */
package com.symerel.module.utility.ui.tracker.collection

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.module.utility.ui.event.collection.ClickCollectionEvent

class ClickCollectionTracker : SensorsClickTracker(), UiTracker<ClickCollectionEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    var hotel_id : Int? = null
    var hotel_name : String? = null

    override fun getUiEventClass(): Class<*> {
        return ClickCollectionEvent::class.java
    }

    /**
     * All three fields are assigned before super.track() runs. For example, an event with hotelId
     * 7 sets hotel_id to 7 before that call, replacing whatever an earlier event left.
     */
    override fun trackUiEvent(event: ClickCollectionEvent) {
        this.button_name = event.name
        hotel_id = event.hotelId
        hotel_name = event.hotelName
        super.track()
    }
}
