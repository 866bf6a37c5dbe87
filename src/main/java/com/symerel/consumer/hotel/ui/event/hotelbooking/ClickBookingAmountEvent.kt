package com.symerel.consumer.hotel.ui.event.hotelbooking

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 填写页-金额明细
 * */
class ClickBookingAmountEvent : UiEvent("价格明细")
