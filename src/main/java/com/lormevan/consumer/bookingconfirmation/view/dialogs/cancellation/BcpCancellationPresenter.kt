/*
 * Runs a booking-cancellation dialog by keeping one CancelOfferVm, changing it inside coroutines
 * on the main dispatcher and pushing each snapshot to the view through updateView.
 * fetchCancellationData with non-null data must run first: it creates the vm, loads discount and
 * reason data from the repo, and fills in the offer CTAs, refund text and colour, and reason rows.
 * Later user actions (choosing a reason, paying now, accepting the offer, showing reasons) reuse
 * that same vm and set its loading flag and state code around each repo call. stop cancels the
 * shared Job, which ends any pending launches.
 */
package com.lormevan.consumer.bookingconfirmation.view.dialogs.cancellation

import android.webkit.URLUtil
import com.lormevan.consumer.R
import com.lormevan.consumer.api.model.CancellationReason
import com.lormevan.consumer.base.BasePresenter
import com.lormevan.consumer.booking.model.CancelDiscount
import com.lormevan.consumer.booking.model.CancelDiscountAcceptanceData
import com.lormevan.consumer.booking.model.CancelDiscountData
import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingCancelData
import com.lormevan.consumer.hotel_v2.model.common.CTA
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.BcpCancellationContract
import unnamed.BcpCancellationRepo
import unnamed.BookingPaymentCallback
import unnamed.CancelOfferVm
import unnamed.CancelReasonIcons
import unnamed.Record
import unnamed.Resource2
import unnamed.ResourceUtils
import unnamed.StringUtils4

class BcpCancellationPresenter(private val view: BookingPaymentCallback,
                               private val repo: BcpCancellationRepo
) : BasePresenter(), BcpCancellationContract, CoroutineScope {

    /**
     * Parent of every coroutine this presenter launches, so cancelling it in stop ends them all.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
    private var logger: BookingConfirmationLogger? = null

    /**
     * Any handler that reads this before fetchCancellationData or createCancelOfferVm has assigned
     * it throws UninitializedPropertyAccessException.
     */
    private lateinit var cancelOfferVm: CancelOfferVm

    /**
     * Returns the CTA's request URL only when it is non-empty and the category is "pay_later". For
     * example, a "pay_now" CTA gives null even when it has a URL.
     */
    private fun getPayLaterUrl(cta: CTA): String? =
            cta.ctaData?.request?.url.takeIf { !StringUtils4.isEmpty(it) && "pay_later" == cta.category }

    /**
     * Sorts CTAs by category. If a category repeats, the last CTA wins, and "pay_now" and
     * "pay_later" fill the same slot. A missing amount becomes 0.0.
     */
    private fun applyCancelDiscount(cancelDiscount: CancelDiscount?) {
        cancelDiscount?.cancelDiscountData?.let {
            it.ctas?.forEach { cta ->
                when (cta.category) {
                    "cancel_booking" -> cancelOfferVm.cancelCta = cta
                    "pay_now", "pay_later" -> cancelOfferVm.discountOfferCta = cta
                }
            }
            cancelOfferVm.cancelDiscountId = it.cancelDiscountId
            cancelOfferVm.cancelDiscountAmount = it.cancelDiscountAmount ?: 0.0
            cancelOfferVm.offerImageUrl = it.imageUrl
            cancelOfferVm.offerTitle = it.title
            cancelOfferVm.offerSubtitle = it.subtitle
        }
        // If either CTA is missing, the view gets the vm now and the offer titles are skipped. The
        // caller still clears loading and adds refund and reason data afterwards.
        if (cancelOfferVm.discountOfferCta == null || cancelOfferVm.cancelCta == null) {
            cancelOfferVm.isReasonSelected
            updateView(cancelOfferVm)
            return

        }
        cancelOfferVm.isLoading = false
        // Only this path, with both CTAs present, sets state 0.
        cancelOfferVm.state = 0
        cancelOfferVm.discountTitle = cancelDiscount?.title
        cancelOfferVm.discountOfferTitle = cancelOfferVm.discountOfferCta?.title
        cancelOfferVm.cancelOfferTitle = cancelOfferVm.cancelCta?.title
    }

    private fun updateView(vm: CancelOfferVm) {
        view.onPaymentSuccess(vm)
    }

    override fun fetchCancellationData(data: BookingCancelData?) {
        launch {
            if (data != null) {
                // Shows a fresh loading vm before the network call. Because that vm has no
                // selectedReason yet, listOfNotNull sends an empty reason list on this call.
                updateView(createCancelOfferVm())
                val result = repo.fetchCancellationData(data, listOfNotNull(cancelOfferVm.selectedReason?.name), cancelOfferVm.isReasonSelected)
                when (result.status) {
                    Resource2.Status2.SUCCESS -> handleCancelDiscountData(result.data)
                    Resource2.Status2.ERROR -> {
                        view.onPaymentError(result.error?.message)
                        cancelOfferVm.isReasonSelected
                        updateView(cancelOfferVm)
                    }
                    else -> {}
                }
                return@launch
            }
            // With null data, no repo call is made and the view gets an empty vm marked as
            // reason-selected.
            cancelOfferVm = CancelOfferVm()
            cancelOfferVm.isReasonSelected = true
            updateView(cancelOfferVm)
        }
    }

    override fun onPayNowDiscountSelected() {
        launch {
            cancelOfferVm.isLoading = true
            cancelOfferVm.state = -1
            updateView(cancelOfferVm)
            // Without a URL on the offer CTA, the coroutine ends here, right after the loading
            // update.
            val paymentUrl = cancelOfferVm.discountOfferCta?.ctaData?.request?.url ?: return@launch
            val result = repo.fetchPaymentPageData(paymentUrl)
            if (result.status == Resource2.Status2.SUCCESS) {
                view.navigateToPayment(result.data)
            } else {
                view.onPaymentError(result.error?.message)
            }
            // Runs after both success and error, so the loading flag is cleared either way.
            cancelOfferVm.isLoading = false
            cancelOfferVm.state = -1
            updateView(cancelOfferVm)
        }
    }

    override fun onCancelReasonSelected(reason: Record?) {
        // Updates the vm without calling updateView. The view gets the reason and the refund
        // amount from the last discount load, or the vm's default if no load has succeeded.
        cancelOfferVm.isReasonSelected = true
        cancelOfferVm.selectedReason = reason
        view.onPaymentStatus(reason, cancelOfferVm.refundAmount)
    }

    override fun onDiscountOfferAccepted() {
        cancelOfferVm.isLoading = true
        cancelOfferVm.state = -1
        updateView(cancelOfferVm)
        // If there is no offer CTA, the loading state pushed above stays as it is.
        cancelOfferVm.discountOfferCta?.let { fetchCancellationAcceptanceData(it) }
    }

    private fun fetchCancellationAcceptanceData(discountOfferCta: CTA) {
        val payLaterUrl = getPayLaterUrl(cancelOfferVm.discountOfferCta)
        // URLUtil.isValidUrl returns false for null, so the !! below cannot meet a null URL. A
        // "pay_now" CTA always stops here, because getPayLaterUrl returns null for it.
        if (!URLUtil.isValidUrl(payLaterUrl)) return
        launch {
            val result = repo.fetchCancellationAcceptance(payLaterUrl!!)
            when (result.status) {
                Resource2.Status2.ERROR -> {
                    cancelOfferVm.isLoading = false
                    cancelOfferVm.state = -1
                    updateView(cancelOfferVm)
                    view.onPaymentError(result.error?.message)
                }
                Resource2.Status2.SUCCESS -> handleCancelAcceptanceData(result.data)
                else -> {}
            }
        }
    }

    override fun onOfferViewed() {
        // Logging runs on the IO dispatcher and does nothing until attachLogger has supplied a
        // logger.
        launch(Dispatchers.IO) {
            logger?.logDiscountPopupViewed()

        }
    }

    override fun stop() {
        // Cancels running coroutines before the base class stops.
        job.cancel()
        super.stop()
    }

    override fun showCancelReasons() {
        cancelOfferVm.state = 1
        updateView(cancelOfferVm)
    }

    private fun buildReasonItems(reasonsList: List<CancellationReason>?): ArrayList<Record?> {
        // Replaces the vm's list instead of appending to it, so repeated loads do not duplicate
        // rows. A null list leaves it empty.
        cancelOfferVm.items = ArrayList()
        if (reasonsList != null) {
            for (reason in reasonsList) {
                val item = Record()
                // The reason id goes into count, and its icon string is looked up by the same id.
                item.count = reason.id
                item.name = StringUtils4.toDisplayText(reason.name)
                item.description = ResourceUtils.getString(CancelReasonIcons.getStringRes(reason.id.toLong()))
                cancelOfferVm.items.add(item)
            }
        }
        return cancelOfferVm.items
    }

    override fun attachLogger(logger: BookingConfirmationLogger) {
        this.logger = logger
    }


    private fun createCancelOfferVm(): CancelOfferVm {
        cancelOfferVm = CancelOfferVm()
        cancelOfferVm.isLoading = true
        cancelOfferVm.state = -1
        cancelOfferVm.cancelButtonText = ResourceUtils.getString(R.string.cancel_booking)
        return cancelOfferVm
    }

    private fun handleCancelDiscountData(data: CancelDiscountData?) {
        // Null data is ignored, so the loading vm pushed earlier stays on screen.
        data ?: return
        if (!hasDiscountCtas(data)) {
            cancelOfferVm.state = 1
        } else {
            applyCancelDiscount(data.cancelDiscount)
        }
        val cancellationCharges = data.cancelReason?.applicableCancellationCharge
        val nc = data.cancelReason?.netCancellationCharge
        cancelOfferVm.isLoading = false
        // Example: a net charge of 250 produces the formatted refund message and refundAmount 250.
        // A null or zero charge produces the no-charges message and refundAmount 0.
        if (nc != null && nc > 0) {
            cancelOfferVm.refundMessage = ResourceUtils.getString(R.string.refund_cancellation_message,
                    StringUtils4.formatPrice(data.cancelDiscount?.cancelDiscountData?.currencySymbol, nc.toString()))
            cancelOfferVm.refundAmount = nc
        } else {
            cancelOfferVm.refundMessage = ResourceUtils.getString(R.string.no_cancellation_charges)
            cancelOfferVm.refundAmount = 0L
        }
        cancelOfferVm.refundColor = ResourceUtils.getColor(
                if (cancellationCharges == null || cancellationCharges == 0L) R.color.selector_green else R.color.text_red)
        cancelOfferVm.items = buildReasonItems(data.cancelReason?.cancellationReasonList)
        updateView(cancelOfferVm)
    }

    private fun handleCancelAcceptanceData(data: CancelDiscountAcceptanceData?) {
        // Nothing happens unless acceptanceData is present. In that case loading is cleared and
        // state 2 is pushed, even if the nested data is null.
        data?.acceptanceData?.let {
            cancelOfferVm.isLoading = false
            cancelOfferVm.acceptanceTitle = it.title
            it.data?.let { data ->
                cancelOfferVm.acceptanceSubtitle = data.subtitle
                cancelOfferVm.acceptanceIconCode = data.iconCode
                cancelOfferVm.acceptanceImageUrl = data.imageUrl
            }
            cancelOfferVm.state = 2
            updateView(cancelOfferVm)
        }
    }

    override fun onCancelDiscountOfferClicked(clickType: String) {
        launch(Dispatchers.IO) {
            logger?.logDiscountPopupClicked(clickType)
        }
    }

    /**
     * True only when the discount data exists and has at least one CTA. An empty list counts as no
     * CTAs and leads to state 1.
     */
    private fun hasDiscountCtas(data: CancelDiscountData?) =
            data?.cancelDiscount?.cancelDiscountData != null &&
                    !data?.cancelDiscount?.cancelDiscountData?.ctas.isNullOrEmpty()
}
