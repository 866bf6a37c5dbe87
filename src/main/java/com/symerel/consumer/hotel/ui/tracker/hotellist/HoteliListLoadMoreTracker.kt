/*
 * Records a load-more on the hotel list as a "click" event, storing the event's name and its page
 * number before calling the inherited track.
 */
package com.symerel.consumer.hotel.ui.tracker.hotellist

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.hotel.ui.event.hotellist.HotelListLoadMoreEvent

class HoteliListLoadMoreTracker: SensorsClickTracker(), UiTracker<HotelListLoadMoreEvent> {
    /**
     * The default of 1 is replaced by event.page on every trackUiEvent call, before tracking runs.
     */
    private var index: Int? = 1

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return HotelListLoadMoreEvent::class.java
    }

    override fun trackUiEvent(event: HotelListLoadMoreEvent) {
        this.button_name = event.name
        this.index = event.page

        super.track()
    }
}
