/*
 * Click event on the hourly-room switch from the hourly-room list, reported under one fixed label.
 */
package com.symerel.consumer.hotel.ui.event.hotellist

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 在钟点房列表页，点击钟点房切换按钮
 */
class ClickHourListHotelTypeSwitchEvent : UiEvent {

    companion object {
        const val LABEL = "取消选中钟点房"
    }

    constructor() : super(LABEL)
}
