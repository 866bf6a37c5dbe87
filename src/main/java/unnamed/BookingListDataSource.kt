package unnamed

import com.lormevan.consumer.api.model.SuccessResponseModel
import com.lormevan.consumer.booking.model.BookingListMetaData
import com.lormevan.consumer.booking.model.api.BookingListWidgets
import com.lormevan.consumer.booking.model.api.BookingRequestParams

/** The bookings list's data calls that BookingListRepository makes; BookingDataInteractor serves them. */
interface BookingListDataSource {
    suspend fun requestJsonFlag(statusCode: String): Resource<Boolean>

    suspend fun fetchSuccessById(bookingId: Int): Resource<SuccessResponseModel>

    suspend fun fetchBookingMetaData(onlyFromCache: Boolean): Resource<BookingListMetaData>

    suspend fun fetchBookingWidgets(requestParams: BookingRequestParams?): Resource<BookingListWidgets>
}
