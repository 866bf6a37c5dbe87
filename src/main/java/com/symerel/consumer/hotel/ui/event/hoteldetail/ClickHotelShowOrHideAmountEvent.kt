package com.symerel.consumer.hotel.ui.event.hoteldetail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 点击展开、关闭价格详情
 * */
class ClickHotelShowOrHideAmountEvent(val amountText:String?) : UiEvent()
