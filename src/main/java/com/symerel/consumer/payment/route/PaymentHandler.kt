package com.symerel.consumer.payment.route

import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest
import com.symerel.consumer.payment.PaymentHelper
import com.symerel.consumer.payment.PaymentRequest

class PaymentHandler : RouteHandler<String> {
    override fun getUrl(): String = "cnoyoconsumer://payment"

    override fun post(request: RouteRequest<String>?) {
        val paymentHelper = PaymentHelper()
        // The request must be a non-null PaymentRequest, or the cast throws.
        paymentHelper.startPayment((request as PaymentRequest).payment)
    }

}
