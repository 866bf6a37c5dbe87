/*
 * Holds payment screen state: the amount, the channel list, an error flag and message, the chosen
 * pay type, and each channel's display state.
 */
package com.symerel.consumer.payment.model

class PaymentListVM {
    /**
     * 钱的金额
     */
    var payMoney: String? = ""

    /**
     * 支付渠道列表
     */
    lateinit var selectorTypeList: ArrayList<PaymentChannelVM>

    /**
     * 是否显示错误提示信息
     */
    var isShowError = false


    var paymentMessage: String? = null


    var payType: String? = null

    class PaymentChannelVM {
        /**
         * 渠道名称
         */
        var text: String? = null
        /**
         * 渠道icon
         */
        var icon: Int? = null
        /**
         * 是否选择
         */
        var isCheck = false

        /**
         * Unlike the outer String payType, a channel's pay type is an Int.
         */
        var payType: Int? = null
    }

}
