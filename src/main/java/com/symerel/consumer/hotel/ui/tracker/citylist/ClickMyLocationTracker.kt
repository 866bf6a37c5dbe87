/*
 * Records a tap on the my-location control by setting a fixed button label, ignoring the event's
 * contents, and then calling the inherited track() under the name "click".
 */
package com.symerel.consumer.hotel.ui.tracker.citylist

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.citylist.ClickMyLocationEvent

class ClickMyLocationTracker : SensorsClickTracker(), UiTracker<ClickMyLocationEvent> {

    override fun trackUiEvent(event: ClickMyLocationEvent) {
        button_name = "我的附近"

        super.track()
    }

    override fun getUiEventClass(): Class<*> {
        return ClickMyLocationEvent::class.java
    }

    override fun getSensorsTrackName(): String {
        return "click"
    }

}
