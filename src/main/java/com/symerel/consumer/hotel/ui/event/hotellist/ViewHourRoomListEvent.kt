/*
 * Page-view event for the hourly-room list page, with one fixed label constant.
 */
package com.symerel.consumer.hotel.ui.event.hotellist

import cn.symerel.android.core.ui.track.UiViewEvent

/**
 * 钟点房列表页,浏览
 */
class ViewHourRoomListEvent : UiViewEvent {
    companion object {
        const val LABEL = "钟点房列表页"
    }

    constructor() : super(LABEL)
}
