/*
 * Screen-view event for the location filter page, with a fixed name string.
 */
package com.symerel.consumer.hotel.ui.event.hotellist.locationfilter

import cn.symerel.android.core.ui.track.UiViewEvent

class ViewLocationFilterEvent : UiViewEvent(
    eventName = "位置筛选页c01v1903"
)
