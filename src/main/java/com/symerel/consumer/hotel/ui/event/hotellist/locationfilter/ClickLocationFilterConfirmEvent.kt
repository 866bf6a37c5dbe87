/*
 * Click event for confirming the location filter to view the filtered results.
 */
package com.symerel.consumer.hotel.ui.event.hotellist.locationfilter

import cn.symerel.android.core.ui.track.UiEvent

class ClickLocationFilterConfirmEvent : UiEvent(
    eventName = "查看筛选结果"
)
