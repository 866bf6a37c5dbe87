/*
 * Wraps a BookingCardWidgetView as a widget whose type is "booking_detail_card". The constructor
 * passes the context to the base class, then gives the view from getView the screen name and the
 * view listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.booking.model.widgets.BookingCardWidgetConfig;
import com.lormevan.consumer.booking.widget.view.BookingCardWidgetView;

public final class BookingCardWidget extends BaseWidget<BookingCardWidgetView, BookingCardWidgetConfig> {

    public BookingCardWidget(Context context, String screenName, AlertView widgetViewListener) {
        super(context);
        BookingCardWidgetView view = getView();
        view.setScreenName(screenName);
        view.setWidgetViewListener(widgetViewListener);
    }

    @Override
    public BookingCardWidgetView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Builds the view with no attribute set and a default style of 0.
        return new BookingCardWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "booking_detail_card";
    }
}
