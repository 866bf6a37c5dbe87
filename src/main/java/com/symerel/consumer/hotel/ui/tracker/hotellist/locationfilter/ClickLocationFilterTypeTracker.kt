/*
 * Reports a location-type choice in the filter: trackUiEvent sets the button name to the event's
 * location type and dialog_name to the event's name, then calls track().
 */
package com.symerel.consumer.hotel.ui.tracker.hotellist.locationfilter

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.hotel.ui.event.hotellist.locationfilter.ClickLocationFilterTypeEvent

/**
 * 酒店列表响应事件 {@link ClickLocationFilterTypeEvent}
 */
class ClickLocationFilterTypeTracker : SensorsClickTracker() , UiTracker<ClickLocationFilterTypeEvent>{

    //弹窗名称
    var dialog_name: String = ""

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickLocationFilterTypeEvent::class.java
    }

    override fun trackUiEvent(event: ClickLocationFilterTypeEvent) {
        super.setButton_name(event.locationType)
        // The elvis fallback keeps the non-null dialog_name valid, because a null name is stored
        // as "" instead.
        this.dialog_name = event.name ?: ""
        super.track();
    }

}
