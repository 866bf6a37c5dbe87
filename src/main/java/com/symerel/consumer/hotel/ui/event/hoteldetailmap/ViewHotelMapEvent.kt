/*
 * Open page-view event for the hotel map screen, reported under one fixed label.
 */
package com.symerel.consumer.hotel.ui.event.hoteldetailmap

import cn.symerel.android.core.ui.track.UiViewEvent

/**
 * 酒店地图页,浏览
 */
open class ViewHotelMapEvent : UiViewEvent {
    companion object {
        const val LABEL = "酒店地图页"
    }
    constructor() : super(LABEL)
}
