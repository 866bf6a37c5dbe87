package com.symerel.consumer.booking.booking.ui.event.list

import cn.symerel.android.core.ui.track.UiViewEvent

//全部列表页
class ViewAllBookingListEvent : UiViewEvent("tab订单-全部c05v1901")
