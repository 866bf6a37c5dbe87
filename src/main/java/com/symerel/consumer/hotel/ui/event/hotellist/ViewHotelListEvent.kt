/*
 * Page-view event for the hotel list page, reported under a fixed label.
 */
package com.symerel.consumer.hotel.ui.event.hotellist

import cn.symerel.android.core.ui.track.UiViewEvent

/**
 * 酒店列表页,浏览
 */
class ViewHotelListEvent : UiViewEvent {
    companion object {
        const val LABEL = "酒店列表页"
    }

    constructor() : super(LABEL)
}
