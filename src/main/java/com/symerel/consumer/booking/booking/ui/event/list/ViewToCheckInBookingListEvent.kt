package com.symerel.consumer.booking.booking.ui.event.list

import cn.symerel.android.core.ui.track.UiViewEvent

//待入住
class ViewToCheckInBookingListEvent : UiViewEvent("tab订单-待入住c05v1901")
