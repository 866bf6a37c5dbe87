/*
 * Starts a WeChat or Alipay payment from whatever BaseActivity AppContext reports as current, and
 * does nothing when there is none. The WeChat path parses a JSON string into WxPayResultBean,
 * registers the app id and sends a PayReq from a new thread; no result is handled here. The Alipay
 * path runs PayTask.payV2 on a new thread and posts the returned status code over RxBus. Both
 * paths then clear fullAdvsEnable when the activity is ConfirmOrderActivity.
 */
package com.symerel.consumer.payment

import android.util.Log
import cn.symerel.android.core.AppContext
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.lormevan.consumer.activity.BaseActivity
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import com.symerel.consumer.payment.model.PayResult
import com.symerel.member.todoothers.WxPayResultBean
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

@NBSInstrumented
object PaymentManager {

    /**
     * Read afresh on each use, so every payment starts from the activity current at that moment.
     */
    private val currentActivity: BaseActivity?
        get() = AppContext.getCurrentActivity() as? BaseActivity

    /**
     * The parsed bean may be null, so each field is read with a safe call and can reach the
     * request as null.
     */
    fun openWeChatPay(paymentInfo : String) {
        val gson = Gson()
        val bean = gson.fromJson(paymentInfo, WxPayResultBean::class.java)
        currentActivity?.let {
            OpenPayTypeSelector.setAppId(bean?.appid)
            val wxApi: IWXAPI? = WXAPIFactory.createWXAPI(it, bean?.appid)
            wxApi?.registerApp(bean?.appid)
            Log.e("OpenPayTypeSelector", " prepayId = ${bean?.prepayid}")

            // The request is sent from a worker thread, so the activity check below runs without
            // waiting for it.
            Thread {
                val payRequest = PayReq()
                payRequest?.let { payReq ->
                    payReq.appId = bean?.appid
                    payReq.partnerId = bean?.partnerid
                    payReq.prepayId = bean?.prepayid
                    payReq.packageValue = bean?.packageX
                    payReq.nonceStr = bean?.noncestr
                    payReq.timeStamp = bean?.timestamp
                    payReq.sign = bean?.sign
                    wxApi?.sendReq(payReq)
                }
            }!!.start()
            // Matching is by exact class name, so subclasses of that activity keep their setting.
            if (it.javaClass.getName() == "com.symerel.module.member.activity.ConfirmOrderActivity") {
                it.fullAdvsEnable = false;
            }
        }

    }

    fun openAlipay(payResponseString: String) {
        currentActivity?.let {
            Thread(
                Runnable {
                    val aliPay = PayTask(it)
                    // payV2 blocks until the user leaves the Alipay flow, which is why it runs off
                    // the main thread.
                    val result = aliPay.payV2(payResponseString, true)
                    val payResult = PayResult(result)
                    val resultStatus = payResult.result
                    val statusCode: String? = payResult.resultStatus

                    // Only the status code is posted, and it may be null; it is sent from the
                    // worker thread, and subscribers pick it up under this key.
                    RxBus.getInstance().post(MsgEvent("pay_ali_result_key_member", statusCode))
                }
            ).start()
            if (it.javaClass.getName() == "com.symerel.module.member.activity.ConfirmOrderActivity") {
                it.fullAdvsEnable = false;
            }
        }
    }

}
