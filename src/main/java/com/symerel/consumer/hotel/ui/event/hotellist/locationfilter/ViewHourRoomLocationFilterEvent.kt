/*
 * Screen-view event for the hour-room location filter page, with a fixed name.
 */
package com.symerel.consumer.hotel.ui.event.hotellist.locationfilter

import cn.symerel.android.core.ui.track.UiViewEvent

class ViewHourRoomLocationFilterEvent : UiViewEvent(
    eventName = "钟点房位置筛选页"
)
