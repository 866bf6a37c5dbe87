/*
 * Records a tap on the clear-search-history control; nothing is read from the event, so a fixed
 * button label is set before the inherited track() call under the name "click".
 */
package com.symerel.consumer.hotel.ui.tracker.citylist

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.citylist.ClickClearSearchHistoryEvent

class ClickClearSearchHistoryTracker : SensorsClickTracker(), UiTracker<ClickClearSearchHistoryEvent> {

    override fun trackUiEvent(event: ClickClearSearchHistoryEvent) {
        button_name = "清除搜索记录"

        super.track()
    }

    override fun getUiEventClass(): Class<*> {
        return ClickClearSearchHistoryEvent::class.java
    }

    override fun getSensorsTrackName(): String {
        return "click"
    }

}
