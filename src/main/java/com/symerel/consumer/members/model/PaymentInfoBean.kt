/*
 * Pairs a payment channel code, such as alipay or wechat, with an untyped, nullable SDK key.
 */
package com.symerel.consumer.members.model

class PaymentInfoBean(var payChannel: String, var sdkKey: Any?) {

    companion object {
        const val ALI_PAY_CHANNEL_CODE = "alipay"
        const val WECHAT_PAY_CHANNEL_CODE = "wechat"
    }
}
