package com.symerel.consumer.hotel.ui.event.hoteldetail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 滑动酒店设施
 * */
class ScrollHotelAmenityEvent : UiEvent("滑动酒店设施")
