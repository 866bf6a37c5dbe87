/*
 * Turns a ClickCollectionDetailEvent into a click_hotel tracking call. trackUiEvent copies the
 * event's name and its hotel fields into this tracker, then calls track.
 */
package com.symerel.module.utility.ui.tracker.collection

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.module.utility.ui.event.collection.ClickCollectionDetailEvent

class ClickCollectionDetailTracker : SensorsClickTracker(), UiTracker<ClickCollectionDetailEvent> {
    override fun getSensorsTrackName(): String {
        return "click_hotel"
    }

    /**
     * These hold the hotel data of the latest event. Each trackUiEvent call overwrites both, so an
     * event with a null hotelId leaves hotel_id null rather than keeping the earlier value.
     */
    var hotel_id : Int? = null
    var hotel_name : String? = null

    override fun getUiEventClass(): Class<*> {
        return ClickCollectionDetailEvent::class.java
    }

    override fun trackUiEvent(event: ClickCollectionDetailEvent) {
        this.button_name = event.name
        hotel_id = event.hotelId
        hotel_name = event.hotelName
        super.track()
    }
}
