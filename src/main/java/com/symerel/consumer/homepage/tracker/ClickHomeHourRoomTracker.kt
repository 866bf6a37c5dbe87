/*
 * Reports a click on the hourly room card under the name "click": button_name comes from the
 * event's name, and dialog_name is always the fixed label "搜索".
 */
package com.symerel.consumer.homepage.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.homepage.event.ClickHomeHourRoomEvent

/**
 *@Description 首页—点击时租房卡片埋点
 **/
class ClickHomeHourRoomTracker :SensorsClickTracker(), UiTracker<ClickHomeHourRoomEvent> {
    var dialog_name:String? = null
    override fun getSensorsTrackName(): String {
       return "click"
    }
    override fun getUiEventClass(): Class<*> {
        return ClickHomeHourRoomEvent::class.java
    }

    override fun trackUiEvent(event: ClickHomeHourRoomEvent) {
        button_name = event.name
        // dialog_name does not depend on the event, so every hourly room click carries the same
        // "搜索" value.
        dialog_name = "搜索"
        super.track()
    }
}
