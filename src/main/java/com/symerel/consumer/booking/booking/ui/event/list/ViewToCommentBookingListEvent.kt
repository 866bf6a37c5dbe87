package com.symerel.consumer.booking.booking.ui.event.list

import cn.symerel.android.core.ui.track.UiViewEvent

//待评价
class ViewToCommentBookingListEvent : UiViewEvent("tab订单-待评价c05v1901")
