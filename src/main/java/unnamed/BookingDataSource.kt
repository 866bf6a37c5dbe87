package unnamed

import com.lormevan.consumer.booking.model.CancelDiscountAcceptanceData
import com.lormevan.consumer.booking.model.CancelDiscountData
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPaymentNavigationData
import com.lormevan.consumer.bookingconfirmation.model.api.BookingConfirmationWidgets
import com.lormevan.consumer.bookingconfirmation.model.api.CancelReasonOptionsData
import com.lormevan.consumer.bookingconfirmation.model.common.BcpCancelLoggerModel
import com.lormevan.consumer.bookingconfirmation.model.widgets.OfferData
import com.lormevan.consumer.home.v2.model.configs.HomeHotelResponseV2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The booking confirmation page's server calls as its repositories make them: the interactor's
 * requests (BookingConfirmationRepository), each answered as a Resource2.
 */
typealias BookingDataSource = BookingConfirmationRepository

/** Runs one of the interactor's requests and hands its answer on as a Resource2. */
private suspend inline fun <T> request(crossinline call: (Continuation<Resource<T>>) -> Any?): Resource2<T?> =
    when (val resource = suspendCoroutineUninterceptedOrReturn<Resource<T>> { call(it) }) {
        is Resource.Success -> Resource2(Resource2.Status2.SUCCESS, resource.data)
        is Resource.Error -> Resource2(Resource2.Status2.ERROR, null, resource.serverError ?: ErrorLogger.defaultError())
        else -> Resource2(Resource2.Status2.LOADING)
    }

/** A Resource2 answer in the Resource form that the page's use case hands on: data, or the server's error. */
fun <T> Resource2<T?>.toResource(): Resource<T> {
    val value = data
    return if (status == Resource2.Status2.SUCCESS && value != null) Resource.Success(value)
    else if (status == Resource2.Status2.LOADING) Resource.loading() else Resource.Error(error)
}

suspend fun BookingDataSource.fetchBcpWidgetsList(url: String): Resource2<BookingConfirmationWidgets?> =
    request { getWidgets(url, it) }

suspend fun BookingDataSource.fetchCancelLogger(bookingId: String, cancelType: Int): Resource2<BcpCancelLoggerModel?> =
    request { logCancellation(bookingId, cancelType, it) }

/** Sends the booking's new guest name. */
suspend fun BookingDataSource.fetchBookingStatus(bookingId: String, guestName: String): Resource2<Unit?> =
    request { submitBookingUpdate(bookingId, guestName, it) }

/** A widget that is dismissed drops its requests still running, which carry its tag. */
suspend fun BookingDataSource.dismissWidget(tag: String) {
    suspendCoroutineUninterceptedOrReturn<Unit> { cancelRequest(tag, it) }
}

suspend fun BookingDataSource.fetchHotelList(url: String, tag: String): Resource2<HomeHotelResponseV2?> =
    request { getHomeHotels(url, tag, it) }

suspend fun BookingDataSource.fetchOffersData(url: String): Resource2<OfferData?> =
    request { getOfferData(url, it) }

suspend fun BookingDataSource.fetchPaymentNavigationData(url: String, paidAmount: Double, isWizardUpgradeFailed: Boolean): Resource2<BcpPaymentNavigationData?> =
    request { getPaymentNavigationData(url, paidAmount, isWizardUpgradeFailed, it) }

suspend fun BookingDataSource.fetchPaymentPage(url: String, paidAmount: Double, isWizardUpgradeFailed: Boolean): Resource2<BcpPaymentNavigationData?> =
    fetchPaymentNavigationData(url, paidAmount, isWizardUpgradeFailed)

suspend fun BookingDataSource.updateUserBookingData(url: String, body: String): Resource2<Unit?> =
    request { submitRequest(url, body, it) }

suspend fun BookingDataSource.fetchCancellationAcceptance(url: String): Resource2<CancelDiscountAcceptanceData?> =
    request { acceptCancelDiscount(url, it) }

suspend fun BookingDataSource.fetchReasonOptions(url: String): Resource2<CancelReasonOptionsData?> =
    request { getCancelReasonOptions(url, it) }

suspend fun BookingDataSource.fetchCancellationData(url: String): Resource2<CancelDiscountData?> =
    request { getCancelDiscountData(url, it) }
