/*
 * Hotel navigation click event on the map page, reported under one fixed label constant.
 */
package com.symerel.consumer.hotel.ui.event.hoteldetailmap

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 酒店导航
 */
class ClickMapToHotelEvent : UiEvent {

    companion object {
        const val LABEL = "酒店导航"
    }

    constructor() : super(LABEL)
}
