/*
 * Open screen-view event for the hotel list in map mode, with a fixed name.
 */
package com.symerel.consumer.hotel.ui.event.hotellistmap

import cn.symerel.android.core.ui.track.UiViewEvent

open class ViewHotelListMapEvent : UiViewEvent(
    eventName = "列表页地图模式c05v1901"
)
