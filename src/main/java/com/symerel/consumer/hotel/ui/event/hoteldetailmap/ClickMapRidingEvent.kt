/*
 * Click event on the hotel map page that always carries the same fixed label.
 */
package com.symerel.consumer.hotel.ui.event.hoteldetailmap

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 骑行
 */
class ClickMapRidingEvent : UiEvent {

    companion object {
        const val LABEL = "骑行"
    }

    constructor() : super(LABEL)
}
