package unnamed;

import android.content.Context;

import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpSecondaryActionConfig;
import com.lormevan.consumer.bookingconfirmation.view.custom.BcpBottomSheetView;
import com.lormevan.consumer.bookingconfirmation.widget.view.BcpSecondaryActionWidgetView;

/**
 * Factory for the secondary action widget of the  Booking Confirmation Bottom Sheet.
 */
public final class BcpSecondaryActionWidgetFactory extends
        BaseWidget<BcpSecondaryActionWidgetView, BcpSecondaryActionConfig> {

    /**
     * Listener and logger are handed to the view from getWidget() right after the base
     * constructor, so they apply to the view created for this factory.
     */
    public BcpSecondaryActionWidgetFactory(Context context,
            BcpBottomSheetView.InteractionListener listener,
            BookingConfirmationTracker logger) {
        super(context);
        getView().setSheetInteractionListener(listener);
        getView().setLogger(logger);
    }

    @Override
    public BcpSecondaryActionWidgetView createView(Context context) {
        // The trailing 0, 6 and null follow the view's defaulting-constructor form, so only the
        // context is actually passed.
        return new BcpSecondaryActionWidgetView(context, null,
                0, 6, null);
    }

    @Override
    public String getWidgetType() {
        // This type key must match the widget type string used to route configs to this factory.
        return "booking_bottom_secondary_action";
    }
}
