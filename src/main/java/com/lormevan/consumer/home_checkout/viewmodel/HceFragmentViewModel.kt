/*
 * Backs a post-booking screen by fetching widget data through the use case behind store and
 * publishing widgets, booking, booking status, loading, refreshing and error state as LiveData for
 * the fragment to observe. hceDataConfig must be assigned before any fetch, because each fetch
 * reads its invoice number and location-permission flag. A full load through resetStartTime shows
 * the loading flag, logs the page open and may post a confirmed booking. Lighter refreshes after
 * payment or pay-mode changes only toggle the refreshing flag. Every LiveData write uses setValue,
 * so it happens on the main thread, and background work switches dispatchers around it.
 */
package com.lormevan.consumer.home_checkout.viewmodel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.api.model.ServerErrorModel
import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpSecondaryActionConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingStatusData
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.home_checkout.model.api.HceData
import com.lormevan.consumer.home_checkout.model.common.HceDataConfig
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppUtils2

class HceFragmentViewModel : unnamed.StateViewModel() {

    /**
     * Must be set before resetStartTime, refreshWidgetsData or onLocationPermissionGranted runs;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var hceDataConfig: HceDataConfig

    private val widgetsLiveData: MutableLiveData<MutableList<OyoWidgetConfig?>?>
    private val bookingStatusLiveData: MutableLiveData<unnamed.Resource2<BookingStatusData>>
    private val loadingLiveData: MutableLiveData<Boolean>
    private val refreshingLiveData: MutableLiveData<Boolean>
    private val errorLiveData: MutableLiveData<Boolean>
    private val hceDataLiveData: MutableLiveData<unnamed.Resource2<HceDataConfig>>
    private val bookingLiveData: MutableLiveData<Booking>
    private val confirmedBookingLiveData: MutableLiveData<Booking>

    private val store get() = hceWidgetsUseCase
    var logger: unnamed.PostBookingHomeLogger? = null
    /**
     * Set by the caller and consumed once by checkPendingPayment.
     */
    var pendingPaymentResult = false
    /**
     * Marks when the page load began, so logPageOpen can report elapsed milliseconds.
     */
    private var startTime = 0L

    init {
        widgetsLiveData = MutableLiveData()
        bookingStatusLiveData = MutableLiveData()
        loadingLiveData = MutableLiveData()
        refreshingLiveData = MutableLiveData()
        errorLiveData = MutableLiveData()
        hceDataLiveData = MutableLiveData()
        bookingLiveData = MutableLiveData()
        confirmedBookingLiveData = MutableLiveData()
        startTime = System.currentTimeMillis()
    }

    /**
     * A non-success response only flags the error. On success, widgets, booking status and booking
     * are published in that order.
     */
    private suspend fun handleViewResponse(response: unnamed.Resource2<HceData>) {
        if (response.status != unnamed.Resource2.Status2.SUCCESS) {
            setLoadingFailed()
        } else {
            handleWidgetsView()
            val data = response.data
            handleBookingStatus(data?.statusData)
            bookingLiveData.setValue(store.getCurrentBooking())
        }
    }

    /**
     * A null or empty list leaves the previously published widgets in place rather than clearing
     * the screen.
     */
    private suspend fun handleWidgetsView() {
        val widgetConfigs = store.getCurrentViewWidgetConfigs()
        if (AppUtils2.isNullOrEmptyCollection(widgetConfigs)) {
            return
        }
        widgetsLiveData.setValue(widgetConfigs)
    }

    fun resetStartTime() {
        startTime = System.currentTimeMillis()
        fetchRemoteWidgetsData()
    }

    /**
     * Returns true only when every check holds: the widget is a BcpSecondaryActionConfig of that
     * type, its CTA type is "deeplink", the action URL is non-empty, and the router says the URI
     * asks for location permission.
     */
    private fun isDeeplinkAction(config: OyoWidgetConfig): Boolean {
        // 196 is the type of the secondary action widget
        if (config.getTypeInt() == 196 && config is BcpSecondaryActionConfig) {
            val secondaryActionConfig = config
            if ("deeplink" == secondaryActionConfig.data?.cta?.type) {
                val data = secondaryActionConfig.data.cta.ctaData
                if (!unnamed.StringUtils2.isEmpty(data?.actionUrl)) {
                    return unnamed.DeepLinkRouter2.isLocationPermissionUri(Uri.parse(secondaryActionConfig.data.cta.ctaData?.actionUrl))
                }
            }
        }
        return false
    }

    fun onChangePayModeClicked(payMode: String?) {
        viewModelScope.launch(unnamed.CoroutineDispatchers.getDefaultDispatcher()) {
            logger?.onPaymentSheetOpened(payMode)
        }
    }

    /**
     * Drops null entries and location-permission deeplink buttons off the main thread, then saves
     * and refreshes the reduced list. It then republishes the list on the main thread, as setValue
     * requires. The flag is set afterwards, so later fetches ask the server with permission
     * granted.
     */
    fun onLocationPermissionGranted() {
        viewModelScope.launch(unnamed.CoroutineDispatchers.getDefaultDispatcher()) {
            val widgetConfigs = store.getViewWidgetConfigs()
            val newWidgets = mutableListOf<OyoWidgetConfig?>()
            widgetConfigs?.forEach {
                if (it != null && !isDeeplinkAction(it)) {
                    newWidgets.add(it)
                }
            }
            store.saveWidgets(newWidgets)
            store.refreshWidgets()
            withContext(unnamed.CoroutineDispatchers.getMainDispatcher()) {
                handleWidgetsView()
                hceDataConfig.hasLocationPermission = true
            }
        }
    }

    fun onPayModeUpdated(item: PaymentOptionItemConfig?) {
        // A null selection is ignored, and nothing is changed or logged.
        if (item == null) return
        viewModelScope.launch {
            store.changeSelectedPayMode(item)
            withContext(unnamed.CoroutineDispatchers.getDefaultDispatcher()) {
                logger?.onPaymentMethodSelected(item.paymentMode)
            }
        }
    }

    /**
     * Clears the flag after starting the refresh, so a second call does nothing. The broadcast
     * does not wait for the launched refresh and sends the booking held at that moment.
     */
    fun checkPendingPayment() {
        if (pendingPaymentResult) {
            refreshWidgetsData()
            pendingPaymentResult = false
            unnamed.AppUtils.broadcastBookingUpdate(store.getCurrentBooking())
        }
    }

    /**
     * Unlike fetchRemoteWidgetsData, this path never touches the loading flag, logs nothing and
     * never posts a confirmed booking. The refreshing flag is reset even when the fetch fails.
     */
    fun refreshWidgetsData(showRefreshing: Boolean = true) {
        viewModelScope.launch {
            if (showRefreshing) {
                refreshingLiveData.setValue(true)
            }
            val invoiceNumber = hceDataConfig.invoiceNumber
            val hasLocationPermission = hceDataConfig.hasLocationPermission
            val response = store.fetchWidgetsData(invoiceNumber, hasLocationPermission)
            handleViewResponse(response)
            if (showRefreshing) {
                refreshingLiveData.setValue(false)
            }
        }
    }

    fun postBookingStatus(statusData: BookingStatusData?) {
        statusData?.let { bookingStatusLiveData.setValue(unnamed.Resource2.success(it)) }
    }

    /**
     * A null success flag posts nothing. When the flag is true, args[1] must be an HceDataConfig,
     * or the cast throws ClassCastException. When it is false, an error carrying an empty
     * ServerErrorModel is posted.
     */
    fun onHceDataIntentResult(data: Intent?) {
        val args = store.parseIntentArgs(data)
        val isSuccessful = args[0] as Boolean?
        val result = args[1]
        isSuccessful?.let {
            if (it) {
                hceDataLiveData.setValue(unnamed.Resource2.success(result as HceDataConfig))
            } else {
                hceDataLiveData.setValue(unnamed.Resource2.error(ServerErrorModel()))
            }
        }
    }

    /**
     * The current booking id is normalised through safeInt before comparing. For example, an extra
     * of "123" with booking id 123 and status_key 3 flags the error. A missing status_key reads as
     * -1 and never matches.
     */
    fun onBookingStatusIntent(intent: Intent) {
        val bookingId = intent.getStringExtra("booking_id")
        val bookingStatus = intent.getIntExtra("status_key", -1)
        val booking = store.getCurrentBooking()
        if (AppUtils2.objectsEqual(bookingId, unnamed.NumberUtils.safeInt(booking?.id).toString())
            && AppUtils2.objectsEqual(bookingStatus, 3)
        ) {
            setLoadingFailed()
        }
    }

    /**
     * Clearing loading and raising error together keeps the spinner from staying up once the error
     * view shows.
     */
    private fun setLoadingFailed() {
        loadingLiveData.setValue(false)
        errorLiveData.setValue(true)
    }

    /**
     * Runs in a fixed order: show loading, fetch, publish, log on the default dispatcher, confirm
     * the booking, and finally hide loading. The elapsed time is measured from startTime; for
     * example, a start of 1000 and a current time of 3500 logs 2500. On failure, error stays true
     * while loading ends false.
     */
    private fun fetchRemoteWidgetsData() {
        viewModelScope.launch {
            loadingLiveData.setValue(true)
            val invoiceNumber = hceDataConfig.invoiceNumber
            val hasLocationPermission = hceDataConfig.hasLocationPermission
            val response = store.fetchWidgetsData(invoiceNumber, hasLocationPermission)
            handleViewResponse(response)
            withContext(unnamed.CoroutineDispatchers.getDefaultDispatcher()) {
                logger?.setBooking(response.data?.bookingObject)
                logger?.logPageOpen(System.currentTimeMillis() - startTime, null, null)
                logger?.logBookingPageViewed()
            }
            confirmBooking(response.data?.bookingObject)
            loadingLiveData.setValue(false)
        }
    }

    fun getBooking(): Booking? {
        return store.getCurrentBooking()
    }

    fun onPaymentResult(result: Int) {
        if (result != Activity.RESULT_OK) return
        refreshWidgetsData()
        unnamed.AppUtils.broadcastBookingUpdate(store.getCurrentBooking())
    }

    /**
     * Callers receive read-only LiveData, so all writes stay inside this view model.
     */
    fun getWidgetsLiveData(): LiveData<MutableList<OyoWidgetConfig?>?> = widgetsLiveData
    fun getHceDataLiveData(): LiveData<unnamed.Resource2<HceDataConfig>> = hceDataLiveData
    fun getBookingLiveData(): LiveData<Booking> = bookingLiveData
    fun getBookingStatusLiveData(): LiveData<unnamed.Resource2<BookingStatusData>> = bookingStatusLiveData
    fun getLoadingLiveData(): LiveData<Boolean> = loadingLiveData
    fun getRefreshingLiveData(): LiveData<Boolean> = refreshingLiveData
    fun getErrorLiveData(): LiveData<Boolean> = errorLiveData
    fun getConfirmedBookingLiveData(): LiveData<Booking> = confirmedBookingLiveData

    /**
     * Only a booking whose statusKey is 1 is posted; anything else leaves the previous value.
     */
    private fun confirmBooking(booking: Booking?) {
        if (booking != null && 1 == booking.statusKey) {
            confirmedBookingLiveData.setValue(booking)
        }
    }

    /**
     * A missing status posts an error rather than skipping, so observers don't keep showing a
     * stale status.
     */
    private fun handleBookingStatus(statusData: BookingStatusData?) {
        if (statusData != null) {
            bookingStatusLiveData.setValue(unnamed.Resource2.success(statusData))
        } else {
            bookingStatusLiveData.setValue(unnamed.Resource2.error(null))
        }
    }
}
