package com.symerel.consumer.hotel.ui.event.hoteldetail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 滑动房型图片
 * */
class ScrollHotelRoomTypeImageEvent(val imageIndex: Int?, val roomTypeName: String?, val imageUrl:String?) : UiEvent("滑动房型图片")
