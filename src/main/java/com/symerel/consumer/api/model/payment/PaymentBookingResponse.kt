package com.symerel.consumer.api.model.payment

/**
 * The signed order a pay channel's SDK starts from: WeChat gets an object of order fields,
 * Alipay an order string.
 */
class PaymentBookingResponse {
    var sdkKey: Any? = null
}
