package com.symerel.consumer.hotel.ui.event.hoteldetail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 电话
 * */
class ClickHooPhoneEvent : UiEvent("HOO电话")
