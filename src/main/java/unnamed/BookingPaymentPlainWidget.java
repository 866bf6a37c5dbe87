/*
 * Wraps a BookingPaymentPlainWidgetView as a widget of type booking_payment_status_plain and
 * passes the booking page listener to that view.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentPlainConfig;
import com.lormevan.consumer.bookingconfirmation.widget.view.BookingPaymentPlainWidgetView;

public final class BookingPaymentPlainWidget extends BaseWidget<BookingPaymentPlainWidgetView,
        BookingPaymentPlainConfig> {

    public BookingPageView listener;

    public BookingPaymentPlainWidget(Context context, BookingPageView listener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.listener = listener;
        // The listener is handed to the view once, here; assigning the listener field later does
        // not change what the view holds.
        getView().setWidgetsToViewListener(this.listener);
    }

    @Override
    public BookingPaymentPlainWidgetView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Built with no attribute set and default style 0, as a view created from code.
        return new BookingPaymentPlainWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "booking_payment_status_plain";
    }
}
