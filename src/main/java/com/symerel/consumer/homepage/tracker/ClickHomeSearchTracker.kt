/*
 * Reports a click in the date search bar under "click": button_name comes from the event's name,
 * dialog_name is set to "搜索", and then the inherited track() is called.
 */
package com.symerel.consumer.homepage.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.homepage.event.ClickHomeSearchViewEvent

/**
 *@Description 首页—日期搜索栏点击按钮埋点
 **/
class ClickHomeSearchTracker :SensorsClickTracker(), UiTracker<ClickHomeSearchViewEvent> {
    /**
     * lateinit with no initial value; it is only set inside trackUiEvent, ahead of super.track().
     */
    private lateinit var dialog_name:String
    override fun getSensorsTrackName(): String {
       return "click"
    }
    override fun getUiEventClass(): Class<*> {
        return ClickHomeSearchViewEvent::class.java
    }

    override fun trackUiEvent(event: ClickHomeSearchViewEvent) {
        button_name = event.name
        dialog_name = "搜索"
        super.track()
    }
}
