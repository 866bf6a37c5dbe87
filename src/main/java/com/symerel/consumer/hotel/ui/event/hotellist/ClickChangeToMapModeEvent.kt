/*
 * Click event for switching the hotel list into map mode, with a fixed label.
 */
package com.symerel.consumer.hotel.ui.event.hotellist

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 点击切换到地图模式
 */
class ClickChangeToMapModeEvent : UiEvent {

    companion object {
        const val LABEL = "地图模式"
    }

    constructor() : super(LABEL)
}
