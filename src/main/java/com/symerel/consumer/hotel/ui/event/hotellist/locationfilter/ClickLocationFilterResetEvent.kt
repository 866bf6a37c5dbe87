/*
 * Click event for resetting the location filter, with a fixed event name.
 */
package com.symerel.consumer.hotel.ui.event.hotellist.locationfilter

import cn.symerel.android.core.ui.track.UiEvent

class ClickLocationFilterResetEvent : UiEvent(
    eventName = "重置位置筛选"
)
