/*
 * Route request that opens booking order detail, carrying the booking number, booking id, hotel id
 * and a back-behaviour flag.
 */
package com.symerel.consumer.booking.route

import cn.symerel.android.core.route.RouteRequest

/**
 * 打开订单详情
 */
class BookingOrderDetailRequest : RouteRequest<String>("cnoyoconsumer://booking/bookingOrderDetail") {
    var bookingNo: String ?=null
    var bookingId: String ?=null
    var hotelId:String ?= null
    /**
     * Unlike the three nullable ids above, this defaults to false rather than null.
     */
    var isBackFinish:Boolean?=false
}
