/*
 * Click event for closing the location filter, sent under a fixed name.
 */
package com.symerel.consumer.hotel.ui.event.hotellist.locationfilter

import cn.symerel.android.core.ui.track.UiEvent

class ClickLocationFilterCloseEvent : UiEvent(
    eventName = "关闭"
)
