/*
 * Drives a booking cancellation sheet. initCancelData must be called first: it stores the booking
 * input and loads cancellation data from the repo, which fills the reason lists, charge text and
 * prepaid or hotel details. Picking a reason loads its options, which may carry a discount offer.
 * Accepting the offer either fetches an acceptance page or opens payment, while the cancel path
 * builds a payment-info request or emits the selected reason. Results reach the UI through
 * LiveData, with SingleLiveEvent for one-shot signals, and each user action also sends a tracking
 * event on the default dispatcher.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import kotlin.Unit

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lormevan.consumer.booking.model.CancelDiscount
import com.lormevan.consumer.booking.model.CancelDiscountAcceptanceData
import com.lormevan.consumer.booking.model.CancelDiscountData
import com.lormevan.consumer.booking.model.HotelDetails
import com.lormevan.consumer.booking.model.ModifyBookingData
import com.lormevan.consumer.booking.model.PrepaidWarning
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPaymentNavigationData
import com.lormevan.consumer.bookingconfirmation.model.api.CancelReasonOptionsData
import com.lormevan.consumer.bookingconfirmation.model.api.ReasonOptionOffer
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingCancelData
import com.lormevan.consumer.hotel_v2.model.HotelRestrictionsConfig
import com.lormevan.consumer.hotel_v2.model.common.CTA

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BcpCancellationViewModel(
    private val repo: BookingCancellationRepo,
    private val isPrepaid: Boolean
) : ViewModel() {

    /**
     * Set only by initCancelData. Almost every handler reads bookingId or the currency symbol from
     * it, so calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var cancelInputData: BookingCancelData
    /**
     * Stays null until the first successful fetchCancellationData, so readers use safe calls and
     * fall back to defaults.
     */
    private var cancelDiscountData: CancelDiscountData? = null
    /**
     * Set by onReasonClick and passed to most tracking calls, so those events carry null until a
     * reason is picked.
     */
    private var selectedReason: Record? = null
    /**
     * Set by applyReasonOptions from the mapped discount; onOfferSelected reads it to decide
     * between the acceptance page and payment.
     */
    private var selectedCta: CTA? = null

    private val tracker by lazy { BcpCancellationTracker() }
    /**
     * Hotel badge ids are appended here before each cancellation fetch and sent to the repo with
     * the request.
     */
    var reasonIds = mutableListOf<String>()
    private val loadingState = MutableLiveData<Boolean>()
    private val errorMessage = SingleLiveEvent<String>()
    private val _dismissSignal = SingleLiveEvent<Unit?>()
    private val _acceptanceDoneSignal = SingleLiveEvent<Unit?>()

    private val _reasonSelectedEvent = SingleLiveEvent<Record?>()
    val reasonSelectedEvent: LiveData<Record?> get() = _reasonSelectedEvent

    private val cancellationReasons = MutableLiveData<List<Record>>()
    private val moreReasons = MutableLiveData<List<Record>>()
    private val cancelAmountText = MutableLiveData<String>()
    private val reasonTitle = MutableLiveData<String>()
    private val hotelDetails = MutableLiveData<HotelDetails>()
    private val restrictionsConfig = MutableLiveData<HotelRestrictionsConfig>()
    private val reasonOptions = MutableLiveData<CancelReasonOptionsData>()
    private val paymentNavigation =
        SingleLiveEvent<BcpPaymentNavigationData?>()
    private val _acceptanceDataLive = SingleLiveEvent<CancelDiscountUi?>()
    private val prepaidWarningData = MutableLiveData<PrepaidWarning>()
    private val modifyBookingData = MutableLiveData<ModifyBookingData>()
    private val _cancelRequestLive = MutableLiveData<BookingPaymentInfo>()

    val cancelRequestLive: LiveData<BookingPaymentInfo> get() = _cancelRequestLive

    /**
     * One instance is mutated and reposted by onCancelClick. onDoNotCancelClick and policyClicked
     * later read its tags and subtitle for tracking.
     */
    private var cancelRequest = BookingPaymentInfo()

    /**
     * Taken from the cancel reason in updateReasonState and stays 0 until a fetch succeeds;
     * onCancelClick compares it with 0 on the prepaid path.
     */
    private var _netCancellationCharge = 0L

    val netCancellationCharge get() = _netCancellationCharge

    val cancelAmountLive: LiveData<String> get() = cancelAmountText

    val dismissSignal: LiveData<Unit?> get() = _dismissSignal

    val acceptanceDoneSignal: LiveData<Unit?> get() = _acceptanceDoneSignal

    val errorMessageLive: LiveData<String> get() = errorMessage

    val hotelDetailsLive: LiveData<HotelDetails> get() = hotelDetails

    val loadingLive: LiveData<Boolean> get() = loadingState

    val modifyBookingLive: LiveData<ModifyBookingData> get() = modifyBookingData

    val moreReasonText: String?
        get() = cancelDiscountData?.getCancelReason()?.getMoreReasonText()

    val moreReasonsLive: LiveData<List<Record>> get() = moreReasons

    val paymentNavigationLive: LiveData<BcpPaymentNavigationData?>
        get() = paymentNavigation

    val restrictionsLive: LiveData<HotelRestrictionsConfig> get() = restrictionsConfig

    val prepaidWarningLive: LiveData<PrepaidWarning> get() = prepaidWarningData

    val reasonOptionsLive: LiveData<CancelReasonOptionsData> get() = reasonOptions

    val reasonTitleLive: LiveData<String> get() = reasonTitle

    val cancellationReasonsLive: LiveData<List<Record>> get() = cancellationReasons

    var isPrepaidSelected = false

    val acceptanceDataLive: LiveData<CancelDiscountUi?> get() = _acceptanceDataLive

    /**
     * Returns null unless the discount has a pay_now or pay_later CTA. When several match, the
     * loop keeps the last one, and a missing amount becomes 0.0.
     */
    private fun mapCancelDiscount(discount: CancelDiscount?): CancelDiscountUi? {
        if (discount == null) return null

        val ui = CancelDiscountUi().apply {
            discount.getCancelDiscountData()?.let { data ->
                data.ctas?.forEach { cta ->

                    if (cta.category == "pay_now" || cta.category == "pay_later") {

                        this.cta = cta

                    }

                }

                cancelDiscountId = data.cancelDiscountId
                cancelDiscountAmount = data.cancelDiscountAmount ?: 0.0
                imageUrl = data.imageUrl
                title = data.title
                subtitle = data.subtitle
            }
        }
        // A discount with no payable CTA gives no UI at all, so offer options are left without
        // discount data.
        if (ui.cta == null) {
            return null
        }
        ui.ctaTitle = ui.cta?.title
        ui.discountTitle = discount.title
        return ui
    }

    /**
     * Record.count carries the reason id here, and onReasonClick sends it back to the repo.
     */
    private fun updateReasonState() {
        val reason = cancelDiscountData?.cancelReason ?: return

        reasonTitle.postValue(reason.title)
        // A null cancellationReasonList posts null, while a null moreReasonList posts an empty
        // list.
        cancellationReasons.postValue(
            reason.cancellationReasonList?.map {
                Record().apply {
                    this.name = it.name
                    this.count = it.id
                }
            })
        val moreReasonList = reason.moreReasonList ?: emptyList()
        moreReasons.postValue(moreReasonList.map {
            Record().apply {
                this.name = it.name
                this.count = it.id
            }
        })
        _netCancellationCharge = reason.netCancellationCharge.toLong()

        // Only the non-prepaid flow shows the charge as text. The prepaid flow puts the same
        // symbol and amount into the cancel request label instead.
        if (!isPrepaid) {
            cancelAmountText.postValue(
                StringUtils2.joinSymbolAndAmount(
                    cancelInputData.getCurrencySymbol(),
                    _netCancellationCharge.toString()
                )
            )
        }
    }

    private fun updateHotelDetails() {
        hotelDetails.postValue(cancelDiscountData?.getHotelDetails())
    }

    private fun updateModifyBooking() {
        modifyBookingData.postValue(cancelDiscountData?.getModifyBooking())
    }

    private fun updatePrepaidWarning() {
        cancelDiscountData?.prepaidWarning?.let {
            prepaidWarningData.postValue(it)
        }
    }

    /**
     * Offer options get the mapped discount so they can render it, and selectedCta is replaced
     * even when the mapping is null, which later blocks onOfferSelected.
     */
    private fun applyReasonOptions(data: CancelReasonOptionsData?) {
        val discountUi = mapCancelDiscount(cancelDiscountData?.cancelDiscount)
        selectedCta = discountUi?.cta

        data?.options?.forEach { option ->
            if (option?.type == "offer") {
                (option as? ReasonOptionOffer)?.setData(discountUi)
            }
        }

        reasonOptions.postValue(data)
        // When the server says the reason leads straight to cancellation, the cancel flow starts
        // with no tags or comment.
        if (data?.cancelBooking == true) {
            onCancelClick()
        }
    }

    /**
     * Example: with payNow true, the CTA's category must be pay_now and its request URL non-empty.
     * A null CTA gives false because the category check fails first.
     */
    private fun hasPayableUrl(cta: CTA?, payNow: Boolean): Boolean {
        val category = if (payNow) "pay_now" else "pay_later"
        return cta?.category == category &&
                isNullOrEmpty(cta.ctaData?.request?.url).not()
    }

    /**
     * Fetches payment details for the CTA's URL and emits them as a one-shot navigation event; a
     * failed fetch posts the error message instead.
     */
    private suspend fun navigateToPaymentPage(cta: CTA) {
        val url = cta.ctaData?.request?.url ?: return

        val vo = repo.fetchPaymentDetails(url)
        if (vo.getStatus() === ResourceStatus.SUCCESS) {
            paymentNavigation.postValue(vo.getData())
        } else {
            errorMessage.postValue(vo.getError()?.message)
        }
    }

    /**
     * On the prepaid path with a charge or a prepaid warning, the request is filled and posted for
     * the payment-info step. Example: a charge of 0 and no warning skips that and emits the
     * selected reason instead, just as the non-prepaid path always does.
     */
    fun onCancelClick(tags: List<String>? = null, comment: String? = null) {

        if (isPrepaid) {
            if (netCancellationCharge > 0 || cancelDiscountData?.getPrepaidWarning() != null) {

                cancelRequest.apply {
                    label = StringUtils2.joinSymbolAndAmount(
                        cancelInputData.getCurrencySymbol(),
                        netCancellationCharge.toString()
                    )
                    prepaidWarning = cancelDiscountData?.getPrepaidWarning()
                    if (cancelDiscountData?.getPrepaidWarning() != null) {
                        // Marks the prepaid option as chosen, and later tracking events report
                        // that flag.
                        isPrepaidSelected = true
                    }
                    this.tags = tags
                    this.subtitle = comment
                }
                _cancelRequestLive.postValue(cancelRequest)

                viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
                    tracker.trackBookingCancelEvent(
                        "Page Open",
                        selectedReason,
                        cancelInputData.bookingId,
                        cancelDiscountData?.prepaidWarning?.title,
                        "${tags?.joinToString()},$comment",
                        isPrepaidSelected
                    )
                }

            } else {
                // Uses setValue, so this must run on the main thread; the call from
                // applyReasonOptions runs inside a viewModelScope coroutine, which is on the main
                // dispatcher.
                _reasonSelectedEvent.value = this.selectedReason
            }
        } else {
            _reasonSelectedEvent.value = this.selectedReason
        }

        // Sent on every call, whichever branch ran above.
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            tracker.trackCancelBooking(
                selectedReason,
                tags?.joinToString(),
                comment,
                cancelInputData.bookingId
            )
        }
    }

    fun onCancelNudgeExpanded(title: String) {
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            tracker.trackCancelNudgeExpanded(cancelInputData.bookingId, title)
        }
    }

    fun onCancelNudgeViewed(title: String) {
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            tracker.trackCancelNudgeViewed(cancelInputData.bookingId, title)
        }
    }

    /**
     * Dismisses the sheet at once; tracking then runs in the background.
     */
    fun onCtaClick(cta: CTA) {
        emitDismiss()
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            tracker.trackCtaClick(cta.title, selectedReason, cancelInputData.bookingId)
        }
    }

    fun onDoNotCancelClick() {
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            tracker.trackBookingCancelEvent(
                "Don't Cancel Clicked",
                selectedReason,
                cancelInputData.bookingId,
                cancelDiscountData?.prepaidWarning?.title,
                "${cancelRequest.tags?.joinToString()},${cancelRequest.subtitle}",
                isPrepaidSelected,
            )
        }
    }

    fun onModifyCtaClick(cta: CTA?) {
        emitDismiss()

        val url: String? = cta?.ctaData?.actionUrl
        // If url is null, no parsing happens and bookingId is null. A missing bookingId parameter
        // also gives null, and null is what gets tracked.
        val bookingId = url?.let { Uri.parse(it).getQueryParameter("bookingId") }

        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            tracker.trackModifyClick(bookingId);
        }
    }

    fun onOfferCtaClick(id: String) {
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            tracker.trackOfferCtaClick(id, selectedReason, cancelInputData.bookingId)
        }
    }

    /**
     * Runs on viewModelScope's main dispatcher, so fetchAcceptanceData can set LiveData directly.
     * The loading flag is cleared on every path: after the check fails, and after either branch
     * finishes.
     */
    fun onOfferSelected(payNow: Boolean) {
        viewModelScope.launch {
            loadingState.postValue(true)

            val cta = selectedCta
            if (!hasPayableUrl(cta, payNow)) {
                loadingState.postValue(false)
                return@launch
            }

            if (!payNow) {
                // The non-null assertion holds because hasPayableUrl returned false for a null CTA
                // above.
                fetchAcceptanceData(cta!!)
            } else {
                // The sheet is dismissed after the payment fetch returns, whether it succeeded or
                // not.
                navigateToPaymentPage(cta!!)
                emitDismiss()
            }

            loadingState.postValue(false)
        }
    }

    fun emitDismiss() {
        // setValue requires the main thread, so callers must be on it.
        _dismissSignal.value = Unit
    }

    fun onPayNowClick() {
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            tracker.trackPayNowClick(selectedReason, cancelInputData.bookingId);
        }
    }

    /**
     * A reason whose count is -1 is ignored: nothing is selected, loaded or tracked.
     */
    fun onReasonClick(reason: Record, isBestReason: Boolean) {

        if(reason.count == -1) return

        selectedReason = reason
        // The loading flag is cleared by fetchReasonOptionsData once the request ends.
        loadingState.postValue(true)
        fetchReasonOptionsData(cancelInputData, reason.count)

        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            tracker.trackReasonClick(reason, isBestReason, cancelInputData.bookingId);
        }
    }

    fun onShowMoreOptionsClick() {
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            tracker.trackShowMoreOptions(cancelInputData.bookingId);
        }
    }

    fun onShowPrepaidDiscount() {
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            tracker.trackShowPrepaidDiscount(selectedReason, cancelInputData.bookingId)
        }
    }

    fun onTitleSubtitleImgWidgetClick() {
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            tracker.trackTitleSubtitleImgWidgetClick(selectedReason, cancelInputData.bookingId)
        }
    }

    fun onTitleSubtitleImgWidgetView() {
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            tracker.trackTitleSubtitleImgWidgetView(selectedReason, cancelInputData.bookingId)
        }
    }

    fun onViewCancelPolicyClick() {

        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            tracker.trackViewCancelPolicy(cancelInputData.bookingId);
        }

    }

    /**
     * Emits the selected reason without touching cancelRequest, then tracks the tags and comment
     * passed in directly.
     */
    fun cancelBooking(tags: List<String>?, comment: String?) {
        _reasonSelectedEvent.value = this.selectedReason
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {

            tracker.trackBookingCancelEvent(
                "Cancel Clicked",
                selectedReason,
                cancelInputData.bookingId,
                cancelDiscountData?.prepaidWarning?.title,
                "${tags?.joinToString()},$comment",
                isPrepaidSelected
            )
        }
    }

    fun policyClicked() {
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            tracker.trackBookingCancelEvent(
                "Policy Clicked",
                selectedReason,
                cancelInputData.bookingId,
                cancelDiscountData?.prepaidWarning?.title,
                "${cancelRequest.tags?.joinToString()},${cancelRequest.subtitle}",
                isPrepaidSelected,
            )
        }
    }

    /**
     * Shows the acceptance content, waits 2500 ms, then emits the done signal. On failure only the
     * error message is posted and no done signal follows.
     */
    private suspend fun fetchAcceptanceData(cta: CTA) {
        val pageUrl = cta.ctaData?.request?.url ?: return

        val response = repo.fetchAcceptance(pageUrl);

        if (response.getStatus() != ResourceStatus.SUCCESS) {
            errorMessage.postValue(
                response.getError()?.message
            )

        } else {
            val data = response.getData()
            // Set directly because this runs in onOfferSelected's main-thread coroutine; a null
            // mapping still emits null.
            _acceptanceDataLive.value = mapAcceptanceData(data)

            delay(2500)
            _acceptanceDoneSignal.postValue(Unit)
        }

    }

    /**
     * A null input posts an empty error string and leaves cancelInputData unset, so later handlers
     * that read it will throw.
     */
    fun initCancelData(data: BookingCancelData?) {
        if (data == null) {
            errorMessage.postValue("")
            return
        }

        loadingState.postValue(true)
        // Must be assigned before the fetch, because updateReasonState reads its currency symbol.
        cancelInputData = data
        fetchCancellationData(cancelInputData)

    }

    private fun fetchCancellationData(data: BookingCancelData) {

        viewModelScope.launch{
            // reasonIds is never cleared; a badge id already in the list is not added again when
            // initCancelData is called a second time.
            data.hotelBadges?.forEach {  badge ->
                if (badge.badgeId !in reasonIds) reasonIds.add(badge.badgeId)
            }
            // The charge and reasons come from this call; the prepaid flag shapes both the request
            // and which details are posted below.
            val result = repo.fetchCancellation(data, reasonIds, isPrepaid);
            when (result.status) {

                ResourceStatus.SUCCESS -> {
                    cancelDiscountData = result.data
                    updateReasonState()
                    // Non-prepaid bookings get the prepaid warning, while prepaid ones get hotel
                    // details and modify-booking data.
                    if (!isPrepaid) {
                        updatePrepaidWarning()

                    } else {
                        updateHotelDetails()
                        updateModifyBooking()
                    }
                }

                ResourceStatus.ERROR -> {
                    // A missing error message is posted as an empty string so observers still get
                    // a value.
                    errorMessage.postValue(result.error?.message ?: "")
                }

                else -> {}
            }
            // Runs for every status, so loading ends even on unexpected results.
            loadingState.postValue(false)
            viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
                // Tracks the charge even after a failure, in which case it is still 0 from its
                // initial value.
                tracker.trackCancellationDataShown(netCancellationCharge, data.bookingId);
            }

        }

    }

    private fun fetchReasonOptionsData(data: BookingCancelData, reasonId: Int) {
        viewModelScope.launch{
            // Tells the repo whether the loaded cancellation data had a discount, which it uses to
            // build the options request.
            val hasDiscount = cancelDiscountData?.cancelDiscount != null;
            val result = repo.fetchReasonOptions(data, reasonId, hasDiscount);

            when (result.status) {
                ResourceStatus.SUCCESS -> {
                    applyReasonOptions(result.data)
                }
                ResourceStatus.ERROR -> {
                    errorMessage.postValue(result.error?.message)
                }
                else -> {}
            }
            // Clears the loading flag that onReasonClick set, whatever the result.
            loadingState.postValue(false)
        }

    }

    fun setRestrictionsConfig(config: HotelRestrictionsConfig?) {
        restrictionsConfig.postValue(config)
    }

    /**
     * Returns null when the response or its acceptance block is missing. Subtitle, icon and image
     * stay unset when the inner data is null.
     */
    private fun mapAcceptanceData(data : CancelDiscountAcceptanceData?): CancelDiscountUi? {

        val acceptance = data?.acceptanceData ?: return null

        return CancelDiscountUi().apply {
            acceptanceTitle = acceptance.title

            acceptance.data?.let {
                acceptanceSubtitle = it.subtitle
                acceptanceIconCode = it.iconCode
                acceptanceImageUrl = it.imageUrl
            }
        }
    }
}
