/*
 * Presenter for the booking partial-payment widget. It creates the widget's view and connects that
 * view to a BookingPageView. The same listener receives both the widgets-to-view and the
 * pay-select callbacks.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPartialPaymentWidgetConfig;
import com.lormevan.consumer.bookingconfirmation.widget.view.BookingPartialPaymentWidgetView;

public final class BookingPartialPaymentPresenter extends BaseWidget<BookingPartialPaymentWidgetView, BookingPartialPaymentWidgetConfig> {

    public BookingPageView listener;

    public BookingPartialPaymentPresenter(final Context context,
                                          final BookingPageView listener) {
        super(context);
        // The field is assigned before the view listeners are wired below, so getListener()
        // returns the constructor argument.
        this.listener = listener;
        BookingPartialPaymentWidgetView view = getView();
        view.setWidgetsToViewListener(getListener());
        view.setPaySelectViewListener(getListener());
    }

    @Override
    public BookingPartialPaymentWidgetView createView(final Context context) {
        return new BookingPartialPaymentWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        // Type key that identifies this widget.
        return "booking_partial_payment";
    }

    public final BookingPageView getListener() {
        return listener;
    }

}
