/*
 * Records a hotel-list image that loaded as a "click_hotel" event. It fills button_name, hotel_id,
 * hotel_name and an index shifted up by one from the event before calling the inherited track.
 */
package com.symerel.consumer.hotel.ui.tracker.hotellist

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.hotel.ui.event.hotellist.HotelListImageLoadSuccessEvent

class HotelListImageLoadSuccessTracker: SensorsClickTracker(), UiTracker<HotelListImageLoadSuccessEvent> {
    private var hotel_id: String? = null
    private var hotel_name: String? = null
    private var index: Int? = 0

    override fun getSensorsTrackName(): String {
        return "click_hotel"
    }

    override fun getUiEventClass(): Class<*> {
        return HotelListImageLoadSuccessEvent::class.java
    }

    override fun trackUiEvent(event: HotelListImageLoadSuccessEvent) {
        this.button_name = event.name
        this.hotel_id = event.hotelId
        this.hotel_name = event.imageUrl
        // A null imageIndex counts as 0 before one is added, so imageIndex 2 gives 3 and null
        // gives 1.
        this.index = (event.imageIndex ?: 0) + 1

        super.track()
    }
}
