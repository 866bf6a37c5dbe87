/*
 * Holds the event id strings that are passed to TongDunRequest.sendData to mark which user action
 * triggered the device report.
 */
package com.symerel.consumer.thirdsdk.tongdun

/**
 * 同盾触发时机
 */
open class TongDunEventIdConst {
    companion object {
        //注册
        const val REGISTER = "Register"

        //登录
        const val LOGIN = "Login"
        //支付
        const val PAYMENT = "Payment"
        const val WRITE_OFF_COUPON = "WriteOffCoupon"
        //营销活动
        const val MARKETING = "Marketing"
    }
}
