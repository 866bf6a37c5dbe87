/*
 * Records a click on a location-filter item: trackUiEvent puts the item value into the button name
 * and the item name into dialog_name, then calls track().
 */
package com.symerel.consumer.hotel.ui.tracker.hotellist.locationfilter

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.hotel.ui.event.hotellist.locationfilter.ClickLocationFilterItemEvent

/**
 * 酒店列表响应事件 {@link ClickLocationFilterItemEvent}
 */
class ClickLocationFilterItemTracker : SensorsClickTracker() , UiTracker<ClickLocationFilterItemEvent>{
    /**
     * 弹框名称
     */
    var dialog_name : String? = ""

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickLocationFilterItemEvent::class.java
    }

    /**
     * dialog_name is nullable and starts as "", and it keeps the last event's item name between
     * calls.
     */
    override fun trackUiEvent(event: ClickLocationFilterItemEvent) {
        super.setButton_name(event.itemValue)
        this.dialog_name = event.itemName
        super.track();
    }

}
