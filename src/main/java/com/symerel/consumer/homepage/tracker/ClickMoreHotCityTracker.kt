/*
 * Reports a tap on "more hot cities" under "click", setting the inherited button_name from the
 * event's name and dialog_name from event.dialogName() before calling track().
 */
package com.symerel.consumer.homepage.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.homepage.event.ClickMoreHotCityViewEvent

/**
 *@Description 首页—更多热门城市点击按钮埋点
 **/
class ClickMoreHotCityTracker :SensorsClickTracker(), UiTracker<ClickMoreHotCityViewEvent> {

    var dialog_name:String? = null
    var abtest_list:String? = null
    override fun getSensorsTrackName(): String {
       return "click"
    }
    override fun getUiEventClass(): Class<*> {
        return ClickMoreHotCityViewEvent::class.java
    }

    /**
     * Only button_name and dialog_name are assigned here before super.track().
     */
    override fun trackUiEvent(event: ClickMoreHotCityViewEvent) {
        button_name = event.name
        dialog_name = event.dialogName()
        super.track()
    }
}
