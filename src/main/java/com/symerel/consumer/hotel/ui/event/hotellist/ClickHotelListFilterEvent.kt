/*
 * Hotel list click event for opening the filter options, with a fixed label constant.
 */
package com.symerel.consumer.hotel.ui.event.hotellist

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 酒店列表页，点击选择筛选方式
 */
class ClickHotelListFilterEvent : UiEvent {

    companion object {
        const val LABEL = "选择筛选方式"
    }

    constructor() : super(LABEL)
}
