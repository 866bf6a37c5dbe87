/*
 * Handles the member payment route. It reads a PaymentInfoBean from the request and, based on its
 * payChannel, hands the SDK key to the Alipay or WeChat launcher, or shows a toast when that app
 * is not installed.
 */
package com.symerel.consumer.payment

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest
import com.lormevan.hotel.module.payment.R
import com.symerel.consumer.members.UrlMembers
import com.symerel.consumer.members.model.PaymentInfoBean
import com.symerel.consumer.widgets.CustomShowToast

class MemberPayMentHandler : RouteHandler<PaymentInfoBean> {
    override fun getUrl(): String = UrlMembers.getPaymentUrl()

    override fun post(request: RouteRequest<PaymentInfoBean>?) {
        val data = request?.getData(PaymentInfoBean::class.java)
        // A null request, null data or null sdkKey does nothing, and a channel other than the two
        // below is ignored.
        if (data?.sdkKey != null) {
            if ("alipay" == data.payChannel) {
                if (PaymentUtils.isAlipayInstalled(AppContext.getContext())) {
                    (data.sdkKey as? String)?.apply {
                        PaymentManager.openAlipay(this)
                    }
                } else {
                    CustomShowToast.getInstance().show(R.string.payment_not_install_alipay)
                }
            } else if ("wechat" == data.payChannel) {
                if (PaymentUtils.isWeChatInstalled(AppContext.getContext())) {
                    (data.sdkKey as? String)?.apply {
                        PaymentManager.openWeChatPay(this)
                    }
                } else {
                    CustomShowToast.getInstance().show(R.string.payment_not_install_wechat)
                }
            }
        }
    }
}
