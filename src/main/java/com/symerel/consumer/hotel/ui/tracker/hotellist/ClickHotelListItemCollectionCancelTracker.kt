/*
 * Records cancelling a hotel's collection from the hotel list as a "click_hotel" event.
 * trackUiEvent copies the event's name, hotel id and hotel name into fields, then calls the
 * inherited track.
 */
package com.symerel.consumer.hotel.ui.tracker.hotellist

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.hotel.ui.event.hotellist.ClickHotelListItemCollectionCancelEvent

class ClickHotelListItemCollectionCancelTracker : SensorsClickTracker(), UiTracker<ClickHotelListItemCollectionCancelEvent> {

    /**
     * These stay null until trackUiEvent copies them from the event, and nothing else in this
     * class writes them.
     */
    private var hotel_id: String? = null
    private var hotel_name: String? = null

    override fun getSensorsTrackName(): String = "click_hotel"

    override fun getUiEventClass(): Class<*> = ClickHotelListItemCollectionCancelEvent::class.java

    override fun trackUiEvent(event: ClickHotelListItemCollectionCancelEvent) {
        button_name = event.name
        hotel_id = event.hotelId
        hotel_name = event.hotelName
        super.track()
    }
}
