/*
 * Tracking event for a room-type tap, carrying position, nullable room info and an overridable
 * dialog name.
 */
package com.symerel.consumer.hotel.ui.event.hoteldetail

import cn.symerel.android.core.ui.track.UiEvent
import com.symerel.consumer.api.model.hotel.RoomTypeInfo

class ClickHotelSwitchRoomTypeEvent(val position: Int, val roomTypeInfo: RoomTypeInfo?, val dialogName:String = "切换房型") : UiEvent("房型名称")
