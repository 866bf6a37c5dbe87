/*
 * Click event for switching the hotel list from map mode to list mode.
 */
package com.symerel.consumer.hotel.ui.event.hotellistmap

import cn.symerel.android.core.ui.track.UiEvent

class ClickChangeToListModeEvent : UiEvent(eventName = "列表模式")
