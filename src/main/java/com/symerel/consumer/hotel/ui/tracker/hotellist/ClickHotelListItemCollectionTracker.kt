/*
 * Records collecting a hotel from the hotel list as a "click_hotel" event. It fills the same three
 * values as the cancel tracker and differs from it only in the event class it accepts.
 */
package com.symerel.consumer.hotel.ui.tracker.hotellist

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.hotel.ui.event.hotellist.ClickHotelListItemCollectionEvent

class ClickHotelListItemCollectionTracker : SensorsClickTracker(), UiTracker<ClickHotelListItemCollectionEvent> {

    private var hotel_id: String? = null
    private var hotel_name: String? = null

    override fun getSensorsTrackName(): String = "click_hotel"

    override fun getUiEventClass(): Class<*> = ClickHotelListItemCollectionEvent::class.java

    override fun trackUiEvent(event: ClickHotelListItemCollectionEvent) {
        button_name = event.name
        hotel_id = event.hotelId
        hotel_name = event.hotelName
        // This is called last so the three copied values are in place when tracking runs.
        super.track()
    }
}
