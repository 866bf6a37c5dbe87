/*
 * Map-page click event with a fixed label that also stores the caller's naviType integer privately
 * on each instance.
 */
package com.symerel.consumer.hotel.ui.event.hoteldetailmap

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 百度地图
 */
class ClickMapNaviTypeEvent : UiEvent {

    private val naviType: Int

    companion object {
        const val LABEL = "百度地图"
    }

    constructor(naviType: Int) : super(LABEL) {
        this.naviType = naviType
    }
}
