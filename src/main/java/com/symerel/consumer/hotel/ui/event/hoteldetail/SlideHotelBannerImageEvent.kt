package com.symerel.consumer.hotel.ui.event.hoteldetail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 滑动图片
 * */
class SlideHotelBannerImageEvent(val position:Int) : UiEvent("滑动酒店图片")
