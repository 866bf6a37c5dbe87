/*
 * Tracking event for a map-page click, always reported under one fixed label constant.
 */
package com.symerel.consumer.hotel.ui.event.hoteldetailmap

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 更换起点
 */
class ClickMapChangeStartEvent : UiEvent {

    companion object {
        const val LABEL = "更换起点"
    }

    constructor() : super(LABEL)
}
