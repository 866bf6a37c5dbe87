/*
 * Serves the booking-cancellation flow by forwarding each request to a BookingDataSource, always
 * inside withContext on a dispatcher that defaults to Dispatchers.IO. Two calls take a ready URL.
 * The reason-options and cancellation-data calls first build a query through ApiQueryBuilder from the
 * fields of a BookingCancelData. Callers can therefore invoke every method from any coroutine
 * without switching threads.
 */
package unnamed

import com.lormevan.consumer.booking.model.CancelDiscountAcceptanceData
import com.lormevan.consumer.booking.model.CancelDiscountData
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPaymentNavigationData
import com.lormevan.consumer.bookingconfirmation.model.api.CancelReasonOptionsData
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingCancelData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * All four methods run on ioDispatcher, so passing another dispatcher here moves every data-source
 * call with it.
 */
class BcpCancellationRepo(
    private val dataSource: BookingDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BcpCancellationRepository {

    suspend override fun fetchCancellationAcceptance(apiUrl: String) =
        withContext(ioDispatcher) {
            dataSource.fetchCancellationAcceptance(apiUrl)
        }

    suspend override fun fetchReasonOptionsData(
        data: BookingCancelData,
        selectedId: Int,
        isSelected: Boolean
    ) = withContext(ioDispatcher) {
        // The query is built from the selected reason id and the booking fields; amounts go
        // through doubleOrZero and isBookingModifiable through booleanOrTrue, and the argument
        // order must follow cancellationReasonDetailsQuery.
        dataSource.fetchReasonOptions(
            ApiQueryBuilder.cancellationReasonDetailsQuery(
                selectedId, data.bookingId, data.invoiceNumber, data.hotelCountryId,
                data.paymentStatus, data.payableAmount.doubleOrZero(),
                data.amountPaid.doubleOrZero(), data.currencySymbol, data.hotelPhoneNo,
                data.landmark, data.checkIn, data.isBookingModifiable.booleanOrTrue(),
                isSelected
            )
        )
    }

    suspend override fun fetchCancellationData(
        data: BookingCancelData,
        reasons: List<String>,
        isSelected: Boolean
    ) = withContext(ioDispatcher) {
        // Unlike the reasons query, this one adds the chosen reason strings, hotel id, check-out,
        // and guest and room counts; the argument order must follow cancellationDataQuery.
        dataSource.fetchCancellationData(
            ApiQueryBuilder.cancellationDataQuery(
                data.id, data.bookingId, data.hotelCountryId, data.hotelId.intOrZero(),
                data.paymentStatus, data.payableAmount.doubleOrZero(), data.amountPaid.doubleOrZero(),
                data.currencySymbol, data.checkIn, data.checkOut, data.guestCount.intOrZero(),
                data.roomCount.intOrZero(), data.isBookingModifiable.booleanOrTrue(), reasons,
                isSelected.booleanOrFalse()
            )
        )
    }

    suspend override fun fetchPaymentPageData(apiUrl: String) = withContext(ioDispatcher) {
        // The 0.0 and true are passed unchanged for every payment page fetched through this
        // method.
        dataSource.fetchPaymentPage(apiUrl, 0.0, true)
    }
}
