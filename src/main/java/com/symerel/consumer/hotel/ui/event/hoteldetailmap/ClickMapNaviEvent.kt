/*
 * Map-page navigation click event, passing its fixed label constant to the UiEvent constructor.
 */
package com.symerel.consumer.hotel.ui.event.hoteldetailmap

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 地图导航
 */
class ClickMapNaviEvent : UiEvent {

    companion object {
        const val LABEL = "地图导航"
    }

    constructor() : super(LABEL)
}
