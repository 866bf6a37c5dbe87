/*
 * Starts the WeChat and Alipay SDK payment flows, each on a new background thread. WeChat gets a
 * PayReq built from a WxPayResultBean. The Alipay path posts its result status on RxBus under
 * pay_ali_result_key, which PaymentHelper can listen for.
 */
package com.symerel.consumer.payment

import android.app.Activity
import android.content.Context
import com.alipay.sdk.app.PayTask
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import com.symerel.consumer.payment.model.PayResult
import com.symerel.member.todoothers.WxPayResultBean
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object OpenPayTypeSelector {

    private var appId: String? = null

    fun setAppId(appId: String?) {
        this.appId = appId
    }

    /**
     * 微信支付
     */
    fun openWeChatPay(context: Context, bean: WxPayResultBean?) {
        appId = bean?.appid
        // The API is created and registered with the bean's appid; a null bean leaves every PayReq
        // field null.
        val api: IWXAPI? = WXAPIFactory.createWXAPI(context, bean?.appid)
        api?.registerApp(bean?.appid)

        Thread {
            val req = PayReq()
            req.appId = bean?.appid
            req.partnerId = bean?.partnerid
            req.prepayId = bean?.prepayid
            req.packageValue = bean?.packageX
            req.nonceStr = bean?.noncestr
            req.timeStamp = bean?.timestamp
            req.sign = bean?.sign
            api?.sendReq(req)
        }.start()

    }

    /**
     * 支付宝支付
     */
    fun openAliPay(activity: Activity, paymentInfo: String) {

        Thread {
            // payV2 blocks until the user leaves the Alipay screen, which is why it runs off the
            // main thread; true asks the SDK to show its loading indicator.
            val alipay = PayTask(activity)
            val payResultBean = alipay.payV2(paymentInfo, true)

            val payResult = PayResult(payResultBean)
            val resultInfo = payResult.result
            val resultStatus = payResult.resultStatus
            // 将支付宝返回的状态通过 RxBus 发出
            RxBus.getInstance().post(MsgEvent<String>("pay_ali_result_key", resultStatus))
        }.start()
    }
}
