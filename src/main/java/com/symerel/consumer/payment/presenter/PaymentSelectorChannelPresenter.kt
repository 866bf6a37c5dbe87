package com.symerel.consumer.payment.presenter

import android.content.Context
import com.symerel.consumer.base.Presenter
import com.symerel.consumer.base.SubjectObservable

/**
 * The pay channel screen's presenter: the channel picked, paying with it, asking how the payment
 * went, and the messages the screen shows.
 */
interface PaymentSelectorChannelPresenter : Presenter {

    fun setPayPosition(position: Int)

    fun startPayment(context: Context)

    fun retryPayment()

    fun onQueryPaymentResult(paymentMethod: String)

    fun notifyPayCreateResult()

    fun getMessageSubject(): SubjectObservable<String>
}
