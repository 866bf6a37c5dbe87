/*
 * Reports a click on the nearby hotels search button under "click", setting the inherited
 * button_name from the event and dialog_name to "搜索" before calling track().
 */
package com.symerel.consumer.homepage.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.homepage.event.ClickHomeNearByEvent

/**
 *@Description 首页“搜索周边酒店”按钮埋点
 **/
class ClickHomeNearbyTracker :SensorsClickTracker(), UiTracker<ClickHomeNearByEvent> {
    /**
     * lateinit, so reading it before the first trackUiEvent throws; trackUiEvent assigns it before
     * super.track().
     */
    private lateinit var dialog_name:String
    override fun getSensorsTrackName(): String {
       return "click"
    }
    override fun getUiEventClass(): Class<*> {
        return ClickHomeNearByEvent::class.java
    }

    override fun trackUiEvent(event: ClickHomeNearByEvent) {
        button_name = event.name
        dialog_name = "搜索"
        super.track()
    }
}
