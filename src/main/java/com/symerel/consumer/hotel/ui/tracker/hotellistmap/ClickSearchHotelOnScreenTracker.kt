/*
 * Reports the search-on-screen click from the hotel map as a Sensors "click", with the event's
 * name stored in button_name before track() runs.
 */
package com.symerel.consumer.hotel.ui.tracker.hotellistmap

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.hotel.ui.event.hotellistmap.ClickSearchHotelOnScreenEvent

class ClickSearchHotelOnScreenTracker : SensorsClickTracker(), UiTracker<ClickSearchHotelOnScreenEvent> {
    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickSearchHotelOnScreenEvent::class.java
    }

    /**
     * No other event field is read, so the button name is the only value set for each event.
     */
    override fun trackUiEvent(event: ClickSearchHotelOnScreenEvent) {
        button_name = event.name
        super.track()
    }
}
