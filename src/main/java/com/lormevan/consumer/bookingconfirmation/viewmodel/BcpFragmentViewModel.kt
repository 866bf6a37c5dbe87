package com.lormevan.consumer.bookingconfirmation.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPaymentNavigationData
import com.lormevan.consumer.bookingconfirmation.model.common.BcpCancelLoggerModel
import com.lormevan.consumer.bookingconfirmation.model.common.BcpErrorModel
import com.lormevan.consumer.bookingconfirmation.model.common.BookingDataConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingBottomSheetConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingCancelData
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingHeaderConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingInfoDirectionsData
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingStatusData
import com.lormevan.consumer.bookingconfirmation.model.widgets.FeedbackCollectionConfig
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.HotelRestrictionsConfig
import kotlinx.coroutines.launch
import unnamed.BcpWidgetsUseCase
import unnamed.BookingConfirmationInteractor
import unnamed.BookingConfirmationRepo
import unnamed.BookingConfirmationTracker
import unnamed.Record
import unnamed.Resource
import unnamed.Resource2

/**
 * State of the booking confirmation page, shared by the activity and its fragment: loads the page's
 * widgets through BcpWidgetsUseCase and publishes them, the page's display mode and the results of
 * cancel and guest name calls through LiveData.
 */
class BcpFragmentViewModel : ViewModel() {

    private val repo = BookingConfirmationRepo(BookingConfirmationInteractor())
    private val useCase = BcpWidgetsUseCase(repo)

    var navigator: BookingConfirmationTracker? = null
    var bookingDataConfig: BookingDataConfig? = null
    /** Set by the activity when a step of the page changed the booking: the page loads again, then hints at its sheet. */
    var pendingRefresh = false
        set(value) {
            field = value
            if (value) refreshWidgetsData()
        }
    private var ratingCompleted = false
    private var displayModeHandled = false

    val bookingDataResult = MutableLiveData<Resource2<BookingDataConfig>>()
    val contentError = MutableLiveData<Boolean>()
    val widgetsData = MutableLiveData<List<OyoWidgetConfig?>?>()
    val headerConfigData = MutableLiveData<BookingHeaderConfig>()
    val bottomSheetData = MutableLiveData<BookingBottomSheetConfig?>()
    val feedbackConfigData = MutableLiveData<FeedbackCollectionConfig?>()
    val bcpStatusData = MutableLiveData<BookingStatusData?>()
    val errorVisible = MutableLiveData<Boolean?>()
    val invoiceNumberData = MutableLiveData<String?>()
    val mealBookingData = MutableLiveData<String?>()
    val loadingVisible = MutableLiveData<Boolean>()
    val ratingPromptVisible = MutableLiveData<Boolean>()
    val invoiceNumberLive = MutableLiveData<String?>()
    val bookingCancelData = MutableLiveData<BookingCancelData?>()
    val directionsData = MutableLiveData<BookingInfoDirectionsData?>()
    val paymentNavigationData = MutableLiveData<BcpPaymentNavigationData?>()
    val cancelLoggerResult = MutableLiveData<Resource2<BcpCancelLoggerModel?>>()
    val newBookingFlag = MutableLiveData<Boolean?>()
    val backPressEvent = MutableLiveData<Unit?>()
    val guestNameResult = MutableLiveData<Resource2<String?>>()
    val errorModelData = MutableLiveData<BcpErrorModel>()
    val ratingTrigger = MutableLiveData<Unit?>()
    val refreshEvent = MutableLiveData<Unit?>()
    val widgetConfigData = MutableLiveData<OyoWidgetConfig>()

    val hotelRestrictions: HotelRestrictionsConfig?
        get() = useCase.getHotelRestrictionsConfig()

    val feedbackOptions: MutableList<String>
        get() = useCase.getRatingReasons().toMutableList()

    fun getBooking(): Booking? = useCase.getBooking()

    fun getBookingId(): String? = bookingDataConfig?.invoiceNumber

    fun isInBackStack(): Boolean = bookingDataConfig?.isInBackStack ?: true

    /** Reads the booking from the launching intent; the activity shows the page once it is posted. */
    fun handleActivityResult(intent: Intent?) {
        val parsed = useCase.parseBookingIntent(intent)
        if (parsed[0] as Boolean) {
            bookingDataConfig = parsed[1] as BookingDataConfig
            bookingDataResult.value = Resource2(Resource2.Status2.SUCCESS, parsed[1] as BookingDataConfig)
        } else {
            contentError.value = true
        }
    }

    fun init() {
        loadingVisible.value = true
        loadWidgets()
    }

    fun refreshWidgetsData() {
        useCase.refreshData()
        loadWidgets()
    }

    private fun loadWidgets() {
        val invoiceNumber = bookingDataConfig?.invoiceNumber ?: return
        viewModelScope.launch {
            val result = useCase.fetchWidgetsData(invoiceNumber, bookingDataConfig?.hasLocationPermission ?: false,
                    bookingDataConfig?.displayMode)
            loadingVisible.value = false
            if (result.status != Resource.Status.SUCCESS) {
                errorModelData.value = BcpErrorModel((result as? Resource.Error)?.error, true)
                return@launch
            }
            errorModelData.value = BcpErrorModel(null, false)
            navigator?.setBooking(useCase.getBooking())
            (result.data?.headerWidgets?.firstOrNull() as? BookingHeaderConfig)?.let { headerConfigData.value = it }
            widgetsData.value = useCase.getCurrentViewWidgetConfigs()
            val feedbackConfig = useCase.getFeedbackConfig()
            if (feedbackConfig != null) {
                feedbackConfigData.value = feedbackConfig
            } else {
                val sheet = useCase.getWidgetConfig() as? BookingBottomSheetConfig
                bottomSheetData.value = sheet
                // The sheet carries the booking's status line (title, dates, rooms, amount).
                sheet?.data?.bcpStatusData?.let { setBookingStatus(it) }
            }
            errorVisible.value = useCase.getWidgetConfig() != null
            if (pendingRefresh) {
                pendingRefresh = false
                refreshEvent.value = Unit
            }
            handleDisplayMode()
        }
    }

    /** On the first load: a new booking is announced, and the page opened for one action (modify, cancel, directions, payment, referral, meals) starts it. */
    private suspend fun handleDisplayMode() {
        val config = bookingDataConfig ?: return
        if (displayModeHandled) return
        displayModeHandled = true
        newBookingFlag.value = config.isNewBooking
        if (config.toModifyBooking) {
            invoiceNumberLive.value = config.invoiceNumber
        }
        when (config.displayMode) {
            "cancel" -> bookingCancelData.value = useCase.getCancelData()
            "get_directions" -> directionsData.value = useCase.getDirectionsData()
            "payment" -> paymentNavigationData.value = useCase.getPaymentNavigationData(getBooking())
            "booking_referral" -> invoiceNumberData.value = config.invoiceNumber
            "booking_meal" -> mealBookingData.value = config.invoiceNumber
        }
    }

    fun setBookingStatus(data: BookingStatusData?) {
        bcpStatusData.value = data
    }

    fun onLocationPermissionGranted() {
        bookingDataConfig?.hasLocationPermission = true
        refreshWidgetsData()
    }

    fun onPaymentResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            refreshWidgetsData()
        }
    }

    /** A submitted feedback refreshes the page and, unless rating is done, asks for the booking experience. */
    fun onBookingFeedbackSubmitResult(submitted: Boolean) {
        if (!submitted) return
        refreshWidgetsData()
        if (!ratingCompleted) {
            ratingPromptVisible.value = true
            ratingTrigger.value = Unit
        }
    }

    fun onBookingExperienceDialogShown() {
        ratingPromptVisible.value = false
        navigator?.logRatingPopupDisplayed()
    }

    fun onNegativeFeedbackSubmit(options: List<String>) {
        navigator?.logBadRatingSubmitted(options.joinToString(","), getBookingId())
        markRatingCompleted()
    }

    fun onRatingPlayStoreDialogAction(positive: Boolean) {
        if (positive) {
            navigator?.logPlayStoreSelected(getBookingId())
        } else {
            navigator?.logPlayStoreUnselected(getBookingId())
        }
        markRatingCompleted()
    }

    fun onInAppRatingFlowComplete() {
        navigator?.logInAppRatingComplete(true)
        markRatingCompleted()
    }

    fun markRatingCompleted() {
        ratingCompleted = true
    }

    fun onBackPressedEvent() {
        backPressEvent.value = Unit
    }

    fun onGlobalLayoutPending() {
        refreshEvent.value = Unit
    }

    fun onGuestNameModify(guestName: String) {
        val invoiceNumber = getBookingId() ?: return
        guestNameResult.value = Resource2(Resource2.Status2.LOADING)
        viewModelScope.launch {
            val result = repo.modifyGuestName(invoiceNumber, guestName)
            guestNameResult.value = if (result.status == Resource2.Status2.SUCCESS) {
                Resource2(Resource2.Status2.SUCCESS, guestName)
            } else {
                Resource2(Resource2.Status2.ERROR, null, result.error)
            }
        }
    }

    /** Closing the sheet hides its container. */
    fun showErrorState() {
        errorVisible.value = false
    }

    fun handleBackPress(fromSheet: Boolean) {
        navigator?.logPageClosed(fromSheet, getBooking())
    }

    fun onSheetExpanded() {
        navigator?.logEvent("Booking Confirmation Page", "Bottom Sheet Expanded", getBookingId(), null)
    }

    fun onSheetCollapsed() {
        navigator?.logEvent("Booking Confirmation Page", "Bottom Sheet Collapsed", getBookingId(), null)
    }

    fun cancelBooking(reason: Record?, cancellationChargeID: Long) {
        val invoiceNumber = getBookingId() ?: return
        viewModelScope.launch {
            // The request carries the chosen reason's id (the sheet keeps it in the reason's count).
            val result = useCase.fetchCancelLogger(invoiceNumber, reason?.count ?: -1)
            cancelLoggerResult.value = if (result.status == Resource.Status.SUCCESS) {
                Resource2(Resource2.Status2.SUCCESS, result.data)
            } else {
                Resource2(Resource2.Status2.ERROR, null, (result as? Resource.Error)?.serverError)
            }
        }
    }

    fun onBookingCancelled(model: BcpCancelLoggerModel?) {
        navigator?.logCancellation(getBooking(), model)
        useCase.refreshData()
    }
}
