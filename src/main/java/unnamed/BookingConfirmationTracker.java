package unnamed;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger;

/**
 * The booking confirmation page's logger for one booking, under the names its widgets call.
 */
public class BookingConfirmationTracker extends BookingConfirmationLogger {

    public BookingConfirmationTracker(Booking booking) {
        super(booking, null, null, "Booking Confirmed Page");
    }

    public void trackWidgetClicked(BcpLoggingPayload loggingPayload) {
        logWidgetClicked(loggingPayload);
    }
}
