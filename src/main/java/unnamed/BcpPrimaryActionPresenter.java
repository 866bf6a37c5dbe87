/*
 * Wraps a BcpPrimaryActionWidgetView as a widget registered under the type
 * "booking_bottom_primary_actions", and hands the sheet interaction listener and the logger to
 * that view when it is constructed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpPrimaryActionConfig;
import com.lormevan.consumer.bookingconfirmation.view.custom.BcpBottomSheetView;
import com.lormevan.consumer.bookingconfirmation.widget.view.BcpPrimaryActionWidgetView;

public final class BcpPrimaryActionPresenter extends BaseWidget<BcpPrimaryActionWidgetView, BcpPrimaryActionConfig> {

    public BcpPrimaryActionPresenter(Context context, BcpBottomSheetView.InteractionListener interactionListener, BookingConfirmationTracker bookingConfirmationLogger) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // getView() is used only after super(context) has returned. The listener and logger go
        // straight to the view, and this constructor checks neither of them for null.
        getView().setSheetInteractionListener(interactionListener);
        getView().setLogger(bookingConfirmationLogger);
    }

    @Override
    public BcpPrimaryActionWidgetView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The trailing 6 and null follow the Kotlin default-argument convention of a bit mask and
        // a marker, so the view uses its own defaults for the two middle arguments.
        return new BcpPrimaryActionWidgetView(context, null, 0, 6, null);
    }

    @Override
    public String getWidgetType() {
        return "booking_bottom_primary_actions";
    }
}
