package com.symerel.consumer.booking.booking.ui.event.list

import cn.symerel.android.core.ui.track.UiViewEvent

//待支付
class ViewToPaymentBookingListEvent : UiViewEvent("tab订单-待支付c05v1901")
