/*
 * Contract for the data behind a booking confirmation screen. Synchronous getters expose the
 * booking, the widget configs and the cancel and modify flags. The fetch methods take a
 * Continuation and return Object, the JVM shape of Kotlin suspend functions, and report their
 * outcome in a Resource2 wrapper.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.bookingconfirmation.model.api.BookingConfirmationWidgets;
import com.lormevan.consumer.bookingconfirmation.model.common.BcpCancelLoggerModel;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

public interface BookingConfirmationDataSource {

    List<OyoWidgetConfig> getWidgets();

    Object fetchCancelLogger(String bookingId, int code, Continuation<? super Resource2<BcpCancelLoggerModel>> continuation);

    Booking getBooking();

    boolean isDataAvailable();

    OyoWidgetConfig getWidgetConfig();

    /**
     * The Unit type means this result carries no data beyond the Resource2 wrapper itself.
     */
    Object fetchBookingStatus(String bookingId, String type, Continuation<? super Resource2<Unit>> continuation);

    boolean hasCancelOption();

    boolean isModifiable();

    Object fetchWidgetDetails(String bookingId, Continuation<? super Resource2<BookingConfirmationWidgets>> continuation);

    void refresh();

}
