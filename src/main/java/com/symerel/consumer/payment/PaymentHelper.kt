/*
 * Starts a booking payment through a presenter and listens on RxBus for the payment result.
 * startPayment must run first, because the listener only forwards results to the presenter that
 * startPayment creates; until then, matching events are ignored.
 */
package com.symerel.consumer.payment

import com.symerel.consumer.api.model.booking.BookingNowPayment
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import com.symerel.consumer.payment.presenter.PaymentSelectorChannelPresenterImp
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class PaymentHelper {
    private var presenter: PaymentSelectorChannelPresenterImp? = null
    private var disposable: Disposable? = null

    fun startPayment(bookingNowPayment: BookingNowPayment) {
        val navigator = PaymentNavigator()
        val interactor = PaymentInteractor()
        presenter = PaymentSelectorChannelPresenterImp(navigator, interactor, this)
        presenter?.onBookingCreated(bookingNowPayment)
    }

    /**
     * 监听支付后的回调，根据不同的支付方式和事件状态来执行不同的事件
     */
    fun listenPaymentCallback(paymentCallbackKey: String) {
        // Drops any earlier subscription so that repeated calls keep a single listener.
        disposable?.apply {
            RxBus.getInstance().unregister(this)
        }
        disposable = RxBus.getInstance().toObservable(MsgEvent::class.java).subscribe(object : Consumer<MsgEvent<*>> {
            override fun accept(t: MsgEvent<*>?) {
                var key = t?.getKey()
                if (key == paymentCallbackKey) {
                    // Alipay results only trigger a retry; any other matching key first clears the
                    // WeChat paying flag, then retries.
                    if ("pay_ali_result_key" == paymentCallbackKey) {
                        presenter?.retryPayment()
                    } else {
                        presenter?.setWechatPaying(false)
                        presenter?.retryPayment()
                    }
                } else if ("" == key) {
                    RxBus.getInstance().unregister(disposable)
                }
            }
        })
    }

    fun getDisposable() = disposable

}
