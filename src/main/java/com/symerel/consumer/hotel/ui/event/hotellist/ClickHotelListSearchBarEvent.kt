/*
 * Hotel list search-bar click event, reported under a fixed label constant.
 */
package com.symerel.consumer.hotel.ui.event.hotellist

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 酒店列表页，点击搜索
 */
class ClickHotelListSearchBarEvent : UiEvent {

    companion object {
        const val LABEL = "搜索框"
    }

    constructor() : super(LABEL)
}
