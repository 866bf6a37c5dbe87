/*
 * Records a tap on a search-history entry: trackUiEvent sets a fixed button label and the entry's
 * shifted position, then calls the inherited track() under the name "click".
 */
package com.symerel.consumer.hotel.ui.tracker.citylist

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.citylist.ClickSearchHistoryEvent

class ClickSearchHistoryTracker : SensorsClickTracker(), UiTracker<ClickSearchHistoryEvent> {

    /**
     * Holds the last shifted position, for example position 0 is stored as 1 and position 2 as 3;
     * it stays 0 before any event.
     */
    var index = 0

    override fun trackUiEvent(event: ClickSearchHistoryEvent) {
        button_name = "搜索记录"

        // reported index is 1-based
        index = event.position + 1

        super.track()
    }

    override fun getUiEventClass(): Class<*> {
        return ClickSearchHistoryEvent::class.java
    }

    override fun getSensorsTrackName(): String {
        return "click"
    }

}
