package com.symerel.consumer.members.router

import cn.symerel.android.core.route.RouteRequest

import com.symerel.consumer.members.UrlMembers
import com.symerel.consumer.members.model.PaymentInfoBean

/*
*
* 支付
*
* */
class MemberPayMentRequest(data: PaymentInfoBean) : RouteRequest<PaymentInfoBean>(UrlMembers.getPaymentUrl()) {
    private var paymentInfo: PaymentInfoBean

    init {
        paymentInfo = data
        // The bean travels as route data to the payment url.
        setData(paymentInfo)
    }
}
