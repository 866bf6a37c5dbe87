/*
 * Hotel list click event on the hourly-room switch, reported under one fixed label constant.
 */
package com.symerel.consumer.hotel.ui.event.hotellist

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 酒店列表页，点击钟点房切换按钮
 */
class ClickHotelListHotelTypeSwitchEvent : UiEvent {

    companion object {
        const val LABEL = "钟点房"
    }

    constructor() : super(LABEL)
}
