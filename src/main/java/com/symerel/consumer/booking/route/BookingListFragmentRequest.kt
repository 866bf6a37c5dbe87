package com.symerel.consumer.booking.route

import cn.symerel.android.core.route.RouteRequest
import unnamed.BaseFragment

/**
 * 订单模块路由
 */
class BookingListFragmentRequest : RouteRequest<BaseFragment>("cnoyoconsumer://booking/bookingListFragment")
