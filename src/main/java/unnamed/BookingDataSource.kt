package unnamed

import com.lormevan.consumer.booking.model.CancelDiscountAcceptanceData
import com.lormevan.consumer.booking.model.CancelDiscountData
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPaymentNavigationData
import com.lormevan.consumer.bookingconfirmation.model.api.BookingConfirmationWidgets
import com.lormevan.consumer.bookingconfirmation.model.api.CancelReasonOptionsData
import com.lormevan.consumer.bookingconfirmation.model.common.BcpCancelLoggerModel
import com.lormevan.consumer.bookingconfirmation.model.widgets.OfferData
import com.lormevan.consumer.home.v2.model.configs.HomeHotelResponseV2

/**
 * The booking confirmation page's data calls that BookingConfirmationRepo and BcpCancellationRepo
 * make; BookingConfirmationInteractor serves them.
 */
interface BookingDataSource {
    suspend fun acceptCancelDiscount(url: String?): Resource<CancelDiscountAcceptanceData>

    suspend fun logCancellation(id: String?, value: Int): Resource<BcpCancelLoggerModel>

    suspend fun submitBookingUpdate(id: String?, value: String?): Resource<Unit>

    suspend fun cancelRequest(tagPrefix: String?)

    suspend fun getHomeHotels(url: String?, tagPrefix: String?): Resource<HomeHotelResponseV2>

    suspend fun getCancelDiscountData(url: String?): Resource<CancelDiscountData>

    suspend fun getCancelReasonOptions(url: String?): Resource<CancelReasonOptionsData>

    suspend fun getPaymentNavigationData(url: String?, amount: Double, enabled: Boolean): Resource<BcpPaymentNavigationData>

    suspend fun submitRequest(url: String?, body: String?): Resource<Unit>

    suspend fun getOfferData(url: String?): Resource<OfferData>

    suspend fun getWidgets(url: String?): Resource<BookingConfirmationWidgets>
}

/** A data source's result in the form the booking pages read (status, data and server error). */
fun <T> Resource<T>.toResource2(): Resource2<T> = when (this) {
    is Resource.Error -> Resource2.error(serverError)
    Resource.Loading -> Resource2.loading()
    else -> Resource2(Resource2.Status2.SUCCESS, data)
}

/** A Resource2 read back as a Resource: the data of a success, the server error of a failure. */
@Suppress("UNCHECKED_CAST")
fun <T> Resource2<out T?>.toResource(): Resource<T> = when (status) {
    Resource2.Status2.SUCCESS -> Resource.Success(data as T)
    Resource2.Status2.ERROR -> Resource.Error(error)
    else -> Resource.Loading
}
