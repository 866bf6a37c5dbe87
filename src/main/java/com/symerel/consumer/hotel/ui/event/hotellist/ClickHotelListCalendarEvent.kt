/*
 * Hotel list click event for opening date selection, with one fixed label constant.
 */
package com.symerel.consumer.hotel.ui.event.hotellist

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 酒店列表页，点击日期选择
 */
class ClickHotelListCalendarEvent : UiEvent {

    companion object {
        const val LABEL = "选择入离日期"
    }

    constructor() : super(LABEL)
}
