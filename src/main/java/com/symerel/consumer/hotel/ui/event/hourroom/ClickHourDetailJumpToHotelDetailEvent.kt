/*
 * Click event for going from the hour-room detail to the full-day room page.
 */
package com.symerel.consumer.hotel.ui.event.hourroom

import cn.symerel.android.core.ui.track.UiEvent

class ClickHourDetailJumpToHotelDetailEvent : UiEvent(eventName = "切换全日房")
