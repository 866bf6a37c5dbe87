/*
 * Touch or drag event on the map screen, reported with a fixed label constant.
 */
package com.symerel.consumer.hotel.ui.event.hoteldetailmap

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 屏幕点击&拖动
 */
class ClickMapTouchActionEvent : UiEvent {

    companion object {
        const val LABEL = "屏幕点击&拖动"
    }

    constructor() : super(LABEL)
}
