/*
 * Reports a hot city click under "click": trackUiEvent fills the inherited button_name and four
 * fields from the event, with dialog_name chosen from two fixed labels by the event's location
 * state, and then calls track().
 */
package com.symerel.consumer.homepage.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.homepage.event.ClickHotCityViewEvent

/**
 *@Description 首页—热门城市点击手势埋点
 **/
class ClickHotCityTracker :SensorsClickTracker(), UiTracker<ClickHotCityViewEvent> {
    var index:Int? = null
    var dialog_name:String? = null
    var abtest_list: List<String>? = null
    var location_style:String? = null

    /**
     * The comparison with true treats a null isLocated() like false: true gives "热门城市_定位", while
     * false or null gives "热门城市_未定位".
     */
    private fun getHotCityLabel(event: ClickHotCityViewEvent): String {
        return if (event.isLocated() == true) {
            "热门城市_定位"
        } else "热门城市_未定位"
    }

    override fun getSensorsTrackName(): String {
       return "click"
    }
    override fun getUiEventClass(): Class<*> {
        return ClickHotCityViewEvent::class.java
    }

    override fun trackUiEvent(event: ClickHotCityViewEvent) {
        button_name = event.buttonName()
        index = event.index()
        // For example, if isLocated() returns null, dialog_name becomes "热门城市_未定位".
        dialog_name = getHotCityLabel(event)
        abtest_list = event.abtestList()
        location_style = event.locationStyle()
        super.track()
    }
}
