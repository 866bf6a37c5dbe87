/*
 * Starts an Alipay payment from an activity and reports the result back to that activity.
 * startPayment first checks that an installed app handles the Alipay URI scheme, and shows a toast
 * and stops if none does. Otherwise it runs the SDK's payV2 with the server-supplied order string
 * inside a coroutine and parses the returned map into a status and info. The parsed result always
 * goes out as a CANCEL_TXN request to the activity's PaymentCallback, and then the activity's
 * payment callback host receives onCancelled or onError.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alipay.sdk.app.PayTask
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.api.model.PaymentResponseModel
import com.lormevan.consumer.payament.cn_pay.model.AliPayResult
import com.lormevan.consumer.payament.model.PaymentCallbackObject
import com.lormevan.consumer.payament.model.PaymentCallbackRequest
import com.lormevan.consumer.payament.model.PaymentCallbackType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AliPayAssistant(
    private val activity: BaseActivity?,
    private val paymentResponse: PaymentResponseModel?
) {

    /**
     * Check whether Alipay is installed
     */
    private fun isAlipayInstalled(context: Context): Boolean {
        // resolveActivity returns null when no installed app can handle this scheme, so the check
        // is false exactly in that case.
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        return intent.resolveActivity(context.packageManager) != null
    }

    /**
     * Send cancel payment callback to the activity
     */
    private fun sendCancelCallback(txnId: String?, resultStatus: String?, result: String?) {
        // Nothing is sent when the transaction id is null or the activity does not implement
        // PaymentCallback.
        txnId?.run {
            (activity as? PaymentCallback)?.onSuccess(
                PaymentCallbackRequest(
                    transactionId = txnId,
                    callbackType = PaymentCallbackType.CANCEL_TXN,
                    callback = PaymentCallbackObject(result, resultStatus, null, null)
                )
            )
        }
    }

    fun startPayment() {
        activity?.run {
            if (!isAlipayInstalled(this)) {
                AppUtils2.showToastWithGravity(
                    getString(R.string.payment_not_install_alipay),
                    true
                )
                return
            }

            // payV2 waits until the Alipay flow returns, so it runs inside a launched coroutine
            // instead of inline.
            CoroutineScope(CoroutineDispatchers.defaultDispatcher).launch {
                val alipay = PayTask(activity)
                // The second argument, true, asks the SDK to show its own loading indicator while
                // the order string is processed.
                val result = alipay.payV2(paymentResponse?.aliPaySdkMetaData, true)
                withContext(CoroutineDispatchers.getDefaultScope()) {
                    val payResult = AliPayResult(result)
                    val resultStatus = payResult.resultStatus
                    val resultInfo = payResult.result
                    // The flag is true only for the status "9000"; every other status, including
                    // null, leads to onError.
                    val cancelled = "9000" == resultStatus
                    sendCancelCallback(paymentResponse?.paymentTxnId, resultStatus, resultInfo)
                    ((activity as? PaymentCallbackHost)?.paymentCallback)?.run {
                        if (cancelled)
                            onCancelled()
                        else
                            onError()
                    }

                }

            }
        }
    }

    companion object
}
