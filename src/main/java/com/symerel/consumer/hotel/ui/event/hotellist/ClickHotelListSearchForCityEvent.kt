/*
 * Hotel list click event on the city-selection icon, reported under one fixed label constant.
 */
package com.symerel.consumer.hotel.ui.event.hotellist

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 酒店列表页，点击选择城市图标
 */
class ClickHotelListSearchForCityEvent : UiEvent {

    companion object {
        const val LABEL = "选择城市"
    }

    constructor() : super(LABEL)
}
