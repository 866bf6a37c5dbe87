/*
 * Records that the hotel list screen was viewed, calling the inherited view tracking and taking
 * nothing from the event.
 */
package com.symerel.consumer.hotel.ui.tracker.hotellist

import cn.symerel.android.core.ui.track.SensorsViewTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.hotel.ui.event.hotellist.ViewHotelListEvent

class ViewHotelListTracker : SensorsViewTracker(), UiTracker<ViewHotelListEvent> {

    /**
     * The backslash stops Kotlin from reading $AppViewScreen as a string template.
     */
    override fun getSensorsTrackName(): String = "\$AppViewScreen"

    override fun getUiEventClass(): Class<*> = ViewHotelListEvent::class.java

    override fun trackUiEvent(event: ViewHotelListEvent) {
        super.track()
    }
}
