package unnamed;

import android.content.Context;

import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingInfoConfig;
import com.lormevan.consumer.bookingconfirmation.widget.view.BookingInfoWidgetView;

/**
 * Wraps the booking info widget view (booking id, hotel, dates, extras, footer CTAs, WhatsApp
 * opt-in and GSTIN) and hands it the page listener once, at construction.
 */
public final class BookingInfoWidgetHolder extends BaseWidget<BookingInfoWidgetView, BookingInfoConfig> {
    public BookingPageView widgetsListener;

    public BookingInfoWidgetHolder(Context context, BookingPageView bookingPageView) {
        super(context);
        this.widgetsListener = bookingPageView;
        getView().setWidgetsToViewListener(this.widgetsListener);
    }

    @Override
    public BookingInfoWidgetView createView(Context context) {
        return new BookingInfoWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "booking_info";
    }
}
