/*
 * Fetches the user's closest booking and shows it as an upcoming-stay snackbar through the view.
 * Each fetch runs in a coroutine on this presenter's own scope, which uses the main dispatcher.
 * The network call is switched to the IO dispatcher, and the result is mapped into an
 * UpcomingDataVM. That model is pushed to the view only when it differs from the last one shown.
 * Click and dismiss logging read the booking number from that stored model. stop cancels the
 * scope's job.
 */
package com.lormevan.consumer.home.v2.presenters

import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.base.BasePresenter
import com.lormevan.consumer.home.v2.model.configs.HomeUpcomingSnackbarWidgetConfig
import com.lormevan.consumer.home_checkout.model.common.UpcomingDataVM
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ClosestBookingInteractor
import unnamed.CommonUtils
import unnamed.DateUtils
import unnamed.HomePageTracker
import unnamed.HotelShortlistManager
import unnamed.Resource
import unnamed.UpcomingSnackbarContract
import unnamed.UpcomingSnackbarView

class UpcomingSnackbarPresenter(
    private val view: UpcomingSnackbarView,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val homePageV2Logger: HomePageTracker = HomePageTracker()
) : BasePresenter(), UpcomingSnackbarContract, CoroutineScope {

    /**
     * Parent of every coroutine started here, so cancelling it in stop also abandons a fetch that
     * is still running.
     */
    private val job = Job()
    /**
     * Last model sent to the view. It is null until a successful fetch and backs both the change
     * check and getBookingNumber.
     */
    private var currentData: UpcomingDataVM? = null
    private val bookingService: ClosestBookingInteractor by lazy { ClosestBookingInteractor() }

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun fetchClosestBooking(apiUrl: String) {
        launch {
            val response = withContext(ioDispatcher) {
                bookingService.fetchClosestBooking(apiUrl)
            }
            // A null or non-success response, or missing data, leaves the view and currentData
            // unchanged.
            if (response?.status == Resource.Status.SUCCESS) {
                response?.data?.apply {
                    val data = UpcomingDataVM(
                        subtitle = formatBookingSubtitle(this),
                        bookingNumber = this.invoiceNumber,
                        imageUrl = this.hotelImage
                    )
                    view.apply {
                        // reset runs on every successful response, before the equality check.
                        reset()
                        // showSubtitle is skipped when the new model equals the stored one, so
                        // repeated identical fetches do not redraw.
                        if (!CommonUtils.isEqual(data, currentData)) {
                            currentData = data
                            view.showSubtitle(currentData?.subtitle, currentData?.imageUrl)
                        }
                    }
                }
            }
        }
    }

    override fun logClick(pageData: HomeUpcomingSnackbarWidgetConfig?) {
        pageData?.apply {
            homePageV2Logger.postUpcomingBookingNudgeClicked(id, title, type, getBookingNumber())
        }
    }

    override fun logDismiss(pageData: HomeUpcomingSnackbarWidgetConfig?) {
        pageData?.apply {
            homePageV2Logger.postUpcomingBookingNudgeViewed(id, title, type, getBookingNumber())
        }
    }

    override fun stop() {
        job.cancel()
        super.stop()
    }

    /**
     * Builds "checkin - checkout, location" with both dates in "MMM dd" form, for example "Mar 04
     * - Mar 06, " followed by the short address. Null parts become empty strings, but the
     * separators stay. A null booking gives an empty string.
     */
    private fun formatBookingSubtitle(bookingInfo: Booking?): String {
        if (bookingInfo == null) {
            return ""
        }
        val checkinDate = DateUtils.formatDate((bookingInfo?.checkin), "MMM dd")
        val checkoutDate = DateUtils.formatDate((bookingInfo?.checkout), "MMM dd")
        val hotelLocation = HotelShortlistManager.getShortAddress(bookingInfo?.hotel)
        return checkinDate.orEmpty() + " - " + checkoutDate.orEmpty() +
                ", " +
                hotelLocation.orEmpty()
    }

    override fun getBookingNumber(): String? = currentData?.bookingNumber

}
