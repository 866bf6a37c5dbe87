package unnamed

import com.lormevan.consumer.booking.model.CancelDiscountAcceptanceData
import com.lormevan.consumer.booking.model.CancelDiscountData
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPaymentNavigationData
import com.lormevan.consumer.bookingconfirmation.model.api.CancelReasonOptionsData
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingCancelData

/** The booking cancellation dialog's requests: the discount offered to stay, the reasons, accepting the offer and paying. */
interface BcpCancellationRepository {
    suspend fun fetchCancellationAcceptance(apiUrl: String): Resource2<CancelDiscountAcceptanceData?>

    suspend fun fetchReasonOptionsData(data: BookingCancelData, selectedId: Int, isSelected: Boolean): Resource2<CancelReasonOptionsData?>

    suspend fun fetchCancellationData(data: BookingCancelData, reasons: List<String>, isSelected: Boolean): Resource2<CancelDiscountData?>

    suspend fun fetchPaymentPageData(apiUrl: String): Resource2<BcpPaymentNavigationData?>
}
