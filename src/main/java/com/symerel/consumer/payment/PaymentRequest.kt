package com.symerel.consumer.payment

import cn.symerel.android.core.route.RouteRequest
import com.symerel.consumer.api.model.booking.BookingNowPayment

/**
 * 支付选择请求
 */
class PaymentRequest(val payment : BookingNowPayment) : RouteRequest<String>("cnoyoconsumer://payment"){
}
