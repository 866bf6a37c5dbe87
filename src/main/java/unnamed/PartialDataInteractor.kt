package unnamed

import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPartialPaymentWidgetConfig
import kotlinx.coroutines.withContext

/**
 * The unprocessed booking card's data: its part-payment widget, loaded from the card's CTA url,
 * and the cancelling of the booking.
 */
class PartialDataInteractor {

    private val bookingUseCase = BookingListUseCase(BookingListRepository(BookingDataInteractor()))
    private val widgetsInteractor = BookingConfirmationInteractor2()

    interface Listener {
        /** A null config means no part-payment widget could be loaded. */
        fun showPartialPayment(config: BookingPartialPaymentWidgetConfig?, booking: Booking?)

        /** Told whether the booking was cancelled. */
        fun setProgressVisible(isVisible: Boolean)
    }

    fun fetchPartialDataFromUrl(url: String, listener: Listener) {
        widgetsInteractor.fetchClosestBookingWidgets(url, object : BookingConfirmationInteractor2.BookingConfirmationCallback {
            override fun onSuccess(bookingPartialPaymentWidgetConfig: BookingPartialPaymentWidgetConfig?, booking: Booking?) {
                // The widget's pay and offer taps reach its plugin through the view's copy, as on the booking page.
                val config = bookingPartialPaymentWidgetConfig?.let { BookingPartialPaymentWidgetPlugin(it).createViewConfigCopy(it) }
                listener.showPartialPayment(config, booking)
            }

            override fun onFailure(str: String?) {
                listener.showPartialPayment(null, null)
            }
        })
    }

    suspend fun cancelBooking(bookingId: String, listener: Listener) {
        val result = bookingUseCase.cancelBooking(bookingId)
        val cancelled = result.status == Resource2.Status2.SUCCESS && result.data == true
        withContext(CoroutineDispatchers.getMainDispatcher()) {
            listener.setProgressVisible(cancelled)
        }
    }
}
