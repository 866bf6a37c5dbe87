/*
 * Reports a tap on the location permission prompt under "click" by copying event.buttonName() into
 * the inherited button_name and then calling track().
 */
package com.symerel.consumer.homepage.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.homepage.event.ClickPermissionLocationEvent

/**
 *@Description 引导开启位置权限点击事件上报
 **/
class ClickPermissionLocationTracker :SensorsClickTracker(), UiTracker<ClickPermissionLocationEvent> {

    override fun getSensorsTrackName(): String {
       return "click"
    }
    override fun getUiEventClass(): Class<*> {
        return ClickPermissionLocationEvent::class.java
    }

    override fun trackUiEvent(event: ClickPermissionLocationEvent) {
        // Assigned before super.track() so the button from this event is the one in place when
        // track() runs.
        button_name = event.buttonName()
        super.track()
    }
}
