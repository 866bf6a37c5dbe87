/*
 * Screen-view event for the hour-room detail page, with a fixed name.
 */
package com.symerel.consumer.hotel.ui.event.hourroom

import cn.symerel.android.core.ui.track.UiViewEvent

class ViewHourDetailEvent : UiViewEvent(
    eventName = "钟点房详情页"
)
