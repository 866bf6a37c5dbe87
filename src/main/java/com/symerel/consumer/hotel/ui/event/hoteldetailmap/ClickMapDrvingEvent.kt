/*
 * Click event on the hotel map page, reported under a single fixed label constant.
 */
package com.symerel.consumer.hotel.ui.event.hoteldetailmap

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 驾车
 */
class ClickMapDrvingEvent : UiEvent {

    companion object {
        const val LABEL = "驾车"
    }

    constructor() : super(LABEL)
}
