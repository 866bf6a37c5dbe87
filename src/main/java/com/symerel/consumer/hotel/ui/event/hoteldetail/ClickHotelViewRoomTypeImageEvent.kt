package com.symerel.consumer.hotel.ui.event.hoteldetail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 查看房型图片
 * */
class ClickHotelViewRoomTypeImageEvent(val roomTypeName: String?, val imageUrl:String?) : UiEvent("查看房型图片")
