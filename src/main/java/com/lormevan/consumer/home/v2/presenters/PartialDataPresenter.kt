/*
 * Connects a partial-payment widget view to a payment flow supplied by the navigator. A CTA fetch
 * runs on ioDispatcher through the interactor, which calls back showPartialPayment; that method
 * updates the view and stores the booking. The payment presenter and payment sheet are taken
 * lazily from the navigator and handle the later payment and verification calls. The outcome
 * recorded in finishWithResult is acted on in onBackRequested, and the booking must be stored
 * before onPaymentResult does anything. stop cancels the shared coroutine Job.
 */
package com.lormevan.consumer.home.v2.presenters

import android.app.Activity
import android.os.Bundle
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.base.BasePresenter
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPartialPaymentWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.hotel_v2.model.common.PaymentModeData
import com.lormevan.consumer.payament.model.NetBankingData
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.view.PaymentViewV2
import unnamed.AppUtils
import unnamed.BankSelectionListener
import unnamed.BookingConfirmationPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.CoroutineDispatchers
import kotlinx.coroutines.Job
import unnamed.PartialDataInteractor
import unnamed.PartialPaymentListener
import unnamed.PaymentConfigListener
import unnamed.PriorityProvider
import kotlinx.coroutines.cancel as cancelScope
import unnamed.isTrue
import kotlinx.coroutines.launch
import unnamed.orZero

class PartialDataPresenter(
    private val view: PartialPaymentListener,
    private val navigator: BookingConfirmationPresenter? = null,
    private val ioDispatcher: CoroutineDispatcher = CoroutineDispatchers.getDefaultDispatcher(),
    private val interactor: PartialDataInteractor = PartialDataInteractor()
) : BasePresenter(), PaymentConfigListener, CoroutineScope,
    PartialDataInteractor.Listener, PaymentViewV2 {
    /**
     * Volatile so that the unlocked reset in showPartialPayment is seen by the synchronized check
     * in fetchPartialData on whatever thread calls it.
     */
    @Volatile
    private var isFetching = false
    private var isConfigured = false
    private var booking: Booking? = null
    // Result of the last payment flow, consumed when the user navigates back
    private var pendingResultCode: Int? = null

    /**
     * Context returned by coroutineContext. Every launch in this class is a child of this one Job,
     * so cancelScope in stop cancels all of them, while launch(ioDispatcher) replaces only the
     * dispatcher.
     */
    private val scope by lazy {
        Job() + CoroutineDispatchers.getDefaultDispatcher()
    }

    /**
     * Built on first use by registering this presenter with the navigator. If navigator is null,
     * the lazy value stays null and every call routed through paymentPresenter does nothing.
     */
    private val paymentPresenter by lazy {
        navigator?.attachPaymentPresenter(this)
    }

    private val paymentSheet by lazy {
        navigator?.createPresenter()
    }

    /**
     * Runs on ioDispatcher, and the interactor reports back through this presenter as its
     * listener.
     */
    override fun cancelUnprocessedBooking(bookingId: String) {
        launch(ioDispatcher) {
            interactor.cancelBooking(bookingId, this@PartialDataPresenter)
        }
    }

    /**
     * The CTA argument is not used. Any call, including onPaymentStarted's call with null, only
     * starts the payment presenter.
     */
    override fun handleCta(cta: CTA?) {
        paymentPresenter?.start()
    }

    override fun getPaymentReference(): String? {
        return paymentPresenter?.getSelectedPaymentMode()
    }

    override fun restoreVerificationFragment() {
        if (navigator?.isActivityFinishing.isTrue) {
            return
        }
        paymentSheet?.removeVerificationFragment()
    }

    override fun fetchPartialData(request: CTA) {
        // A fetch already in flight blocks new requests. The flag is cleared only in
        // showPartialPayment, so a fetch that never delivers data leaves later calls ignored.
        // Only "api" CTAs carrying a URL start a fetch; anything else returns without setting
        // isFetching.
        val url = if (request.type == "api") request.ctaData?.request?.url else null
        if (url == null) {
            return
        }
        // The check and the set share one lock, so two concurrent calls cannot both start a fetch.
        synchronized(this) {
            if (isFetching) {
                return
            }
            isFetching = true
        }

        launch(ioDispatcher) {
            interactor.fetchPartialDataFromUrl(url, this@PartialDataPresenter)
        }
    }

    override val coroutineContext get() = scope
    override fun getVerificationListener() = paymentSheet?.statusListener
    override fun showDefaultFragment() {
        paymentSheet?.showVerificationSheet()
    }

    /**
     * Interactor callback that ends a fetch. The booking stored here is the one onPaymentResult
     * submits and onBackRequested broadcasts.
     */
    override fun showPartialPayment(config: BookingPartialPaymentWidgetConfig?, booking: Booking?) {
        this.view.onPartialPaymentWidgetUpdated(config, booking)
        this.booking = booking
        isFetching = false
        isConfigured = true
    }

    override fun showVerificationFragment(vm: PriorityProvider) {
        paymentSheet?.showVerificationFragment(vm)
    }

    override fun finishWithResult(result: Boolean, bundle: Bundle) {
        pendingResultCode = if (result) Activity.RESULT_OK else Activity.RESULT_CANCELED
    }

    override fun setProgressVisible(isVisible: Boolean) {
        view.onPartialPaymentToggled(isVisible)
    }

    override fun onPaymentStarted() {
        handleCta(null)
    }

    /**
     * Only a recorded OK result triggers the broadcast and is then cleared. A RESULT_CANCELED
     * value stays pending until finishWithResult overwrites it or onPaymentResult clears it.
     */
    override fun onBackRequested() {
        paymentSheet?.dismissBottomSheet()

        if (pendingResultCode == Activity.RESULT_OK) {
            AppUtils.broadcastBookingUpdate(booking)
            pendingResultCode = null
        }
    }

    /**
     * Returns immediately until showPartialPayment has stored a booking. Clearing
     * pendingResultCode prevents an earlier OK from broadcasting on the next back press. The
     * result code goes through orZero and is then converted to Double, so for example 3 is
     * submitted as 3.0.
     */
    override fun onPaymentResult(resultCode: Int?, message: String?) {
        val selectedBooking = this.booking ?: return
        this.pendingResultCode = null
        paymentPresenter?.onBookingReceived(selectedBooking)
        paymentPresenter?.submitPayment(resultCode.orZero().toDouble(), message)
    }

    /**
     * The shared Job is cancelled before the base cleanup runs, so any later launch here starts
     * already cancelled.
     */
    override fun stop() {
        cancelScope()
        super.stop()
    }

    override fun onOptionChanged(config: PaymentOptionItemConfig?) {
        view.onPaymentOptionSelected(config)
    }

    override fun onPaymentConfigSelected(itemConfig: PaymentOptionItemConfig) {

    }

    override fun showNetBankingOptions(netBankingData: NetBankingData, actionListener: BankSelectionListener) {
        paymentSheet?.submitNetBankingData(netBankingData, actionListener)
    }

    override fun getSelectedPaymentConfig(): PaymentOptionItemConfig? {
        return paymentPresenter?.getPendingConfig()
    }

    override fun applyPaymentMode(data: PaymentModeData) {
        paymentPresenter?.onPaymentModeChanged(data)
    }
}
