/*
 * Drives a payment verification waiting screen. setUp supplies the notifier and init data, then
 * start shows a countdown sized from the retry settings, and each countdown tick that matches a
 * retry point asks the notifier to send a verification request. Results come back through
 * onPaymentComplete and onPaymentPending. A pending result ends verification only after the timer
 * has expired; before that, its order and message are kept for terminateVerification. The view is
 * told each time verification ends.
 */
package com.lormevan.consumer.payament.presenter

import com.lormevan.consumer.R
import com.lormevan.consumer.base.BasePresenter
import com.lormevan.consumer.interfaces.Order
import com.lormevan.consumer.payament.listeners.PaymentVerificationNotifier
import com.lormevan.consumer.payament.viewmodel.PaymentVerificationWaitingVm

import unnamed.InitDataProvider
import unnamed.Logger
import unnamed.PaymentVerificationScreen
import unnamed.PaymentVerificationView
import unnamed.ResourceUtils

class PaymentVerificationPresenter(private val view: PaymentVerificationView) : BasePresenter(), IPaymentVerificationPresenter {
    /**
     * Because this is lateinit, setUp must run before start, requestVerification or any result
     * callback, or reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var mInitDataProvider: InitDataProvider
    private var timerExpired: Boolean = false
    /**
     * Remaining-second values at which onTimerTick sends a verification request; showWaitingView
     * fills it.
     */
    private var tickSeconds: HashSet<Int>? = null
    private var verificationTimer: PaymentVerificationScreen? = null
    private var notifier: PaymentVerificationNotifier? = null

    private var order: Order? = null
    private var pendingMessage: String? = null

    fun showWaitingView() {
        val retryAttempts = mInitDataProvider.retryAttempts
        val initialDelay = mInitDataProvider.retryIntervalSeconds
        val payableAmount = mInitDataProvider.payableAmount
        val title = mInitDataProvider.screenTitle
        val payableAmountTitle = mInitDataProvider.payableAmountTitle
        val imageUrl = mInitDataProvider.imageUrl
        val paymentInstructions = mInitDataProvider.paymentInstructions
        val referenceId = mInitDataProvider.paymentVerificationMetadata?.getReferenceId()
        var seconds = retryAttempts.times(initialDelay)
        tickSeconds = HashSet()
        // With retryAttempts 3 and retryIntervalSeconds 10, seconds is 30 and tickSeconds becomes
        // {0, 10, 20, 30}, since the inclusive range adds both ends; the countdown then lasts
        // 31000 ms.
        for (i in 0..retryAttempts) {
            tickSeconds?.add(initialDelay * i)
        }
        val waitingData = PaymentVerificationWaitingVm(title, referenceId, payableAmountTitle, payableAmount, imageUrl, paymentInstructions, (++seconds) * 1000)// one second past the last retry, in milliseconds
        view.setWaitingData(waitingData)
    }

    override fun onTimerExpired() {
        // Set before the final request so that the pending result it produces terminates
        // verification in onPaymentPending.
        timerExpired = true
        Logger.b(TAG, "Timer Expired final Verification Request")
        view.showProgress(ResourceUtils.getString(R.string.please_wait))
        requestVerification()
    }

    override fun onCancel() {
        view.handleCancel()
    }

    override fun setUp(notifier: PaymentVerificationNotifier, initDataProvider: InitDataProvider) {
        this.notifier = notifier
        this.mInitDataProvider = initDataProvider
        val verificationMetadata = this.mInitDataProvider.paymentVerificationMetadata
        // The lowercased reference ID is given to the screen tracker, while requestVerification
        // still sends the unchanged ID.
        val referenceId = verificationMetadata?.getReferenceId()?.toLowerCase()
        verificationTimer = PaymentVerificationScreen(referenceId)
    }

    override fun stopVerification() {
        verificationTimer?.trackCloseClicked()
    }

    override fun onTimerTick(remainingSeconds: Int) {
        // Zero is skipped here; the final request at the end of the countdown comes from
        // onTimerExpired instead.
        if (remainingSeconds == 0) return
        if (tickSeconds?.contains(remainingSeconds) == true) {
            Logger.b(TAG, "Timer Tick: seconds" + remainingSeconds)
            requestVerification()
        }
    }

    override fun onPaymentPending(isSuccess: Boolean, order: Order, message: String?) {
        this.order = order
        pendingMessage = message
        // Before expiry a pending result is only stored; later ticks keep requesting, and
        // terminateVerification reuses the stored order and message.
        if (timerExpired) {
            view.setVerificationEnded(true)
            Logger.b(TAG, "Payment Verification Terminated")
            notifier?.onPaymentVerificationTerminated(mInitDataProvider.paymentVerificationMetadata, order, message)
            verificationTimer?.trackTimeoutRedirect()
        }
    }

    override fun terminateVerification() {
        view.setVerificationEnded(true)
        notifier?.onPaymentVerificationTerminated(mInitDataProvider.paymentVerificationMetadata, order, pendingMessage)
    }

    override fun start() {
        super.start()
        verificationTimer?.trackPageLoad()
        view.setVerificationEnded(false)
        showWaitingView()
    }

    fun requestVerification() {
        Logger.b(TAG, "Making Verification Api Request")
        val verificationMetadata = mInitDataProvider.paymentVerificationMetadata
        val referenceId = verificationMetadata?.getReferenceId()
        notifier?.onPaymentVerificationInitiated(mInitDataProvider.paymentVerificationMetadata, referenceId)
    }

    override fun onPaymentComplete(isSuccess: Boolean, order: Order) {
        this.order = order
        Logger.b(TAG, "Payment Verification Complete")
        view.setVerificationEnded(true)
        notifier?.onPaymentVerificationCompletion(mInitDataProvider.paymentVerificationMetadata, order)
    }

    companion object {
        private const val TAG = "payment_verification_presenter"
    }

}
