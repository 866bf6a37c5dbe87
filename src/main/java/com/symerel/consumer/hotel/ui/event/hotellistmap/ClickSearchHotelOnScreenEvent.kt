/*
 * Click event for searching hotels within the area shown on screen.
 */
package com.symerel.consumer.hotel.ui.event.hotellistmap

import cn.symerel.android.core.ui.track.UiEvent

class ClickSearchHotelOnScreenEvent : UiEvent(
    eventName = "搜索屏幕区域内"
)
