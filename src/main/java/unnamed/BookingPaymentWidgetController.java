/*
 * Widget controller that creates a BookingPaymentWidgetView and hands the booking page view to it
 * as the listener for widget-to-view events. It reports its type as "booking_payment_status".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentWidgetConfig;
import com.lormevan.consumer.bookingconfirmation.widget.view.BookingPaymentWidgetView;

public final class BookingPaymentWidgetController extends BaseWidget<BookingPaymentWidgetView, BookingPaymentWidgetConfig> {
    public BookingPageView widgetsListener;

    public BookingPaymentWidgetController(Context context, BookingPageView bookingPageView) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.widgetsListener = bookingPageView;
        // The listener is attached once, at construction. Assigning widgetsListener later does not
        // reach the view.
        getView().setWidgetsToViewListener(this.widgetsListener);
    }

    @Override
    public BookingPaymentWidgetView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Null attribute set and default style 0, as for a view built in code.
        return new BookingPaymentWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "booking_payment_status";
    }
}
