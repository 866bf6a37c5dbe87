/*
 * Booking confirmation logger fixed to the post-booking home page label, with its other two base
 * arguments set to null.
 */
package unnamed;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger;

public final class PostBookingHomeLogger extends BookingConfirmationLogger {
  public PostBookingHomeLogger(Booking booking) {
    super(booking, null, null, "Post Booking Home Page");
  }
}
