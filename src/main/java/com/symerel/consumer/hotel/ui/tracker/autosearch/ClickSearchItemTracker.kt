/*
 * Turns a ClickSearchItemEvent into a "search_hotel" analytics record. trackUiEvent copies the
 * keyword, city and nonzero coordinates into the public fields and then calls the base track().
 * search_type stays "sug" unless a caller sets it.
 */
package com.symerel.consumer.hotel.ui.tracker.autosearch

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.autosearch.ClickSearchItemEvent

/**
 * 搜索条目点击的神策统计
 */
class ClickSearchItemTracker :
    SensorsClickTracker(),
    UiTracker<ClickSearchItemEvent> {

    override fun getUiEventClass(): Class<*> {
        return ClickSearchItemEvent::class.java
    }

    override fun trackUiEvent(event: ClickSearchItemEvent) {
        keyword = event.keyword
        current_city = event.cityName
        // A coordinate of exactly 0.0 counts as unknown, so the field keeps its previous value,
        // which is null on a new tracker.
        if (event.latitude != 0.0) {
            current_lat = event.latitude
        }
        if (event.longitude != 0.0) {
            current_lon = event.longitude
        }
        super.track()
    }

    override fun getSensorsTrackName(): String = "search_hotel"
    var keyword: String? = null
    var current_city: String? = null
    var current_lat: Double? = null
    var current_lon: Double? = null
    var search_type: String = "sug"
}
