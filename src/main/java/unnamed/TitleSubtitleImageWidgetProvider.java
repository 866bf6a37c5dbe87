/*
 * Widget of type "title_subtitle_image" that builds a TitleSubtitleImageWidgetView and wires the
 * interaction listener and logger passed to its constructor into that view.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger;
import com.lormevan.consumer.bookingconfirmation.view.custom.BcpBottomSheetView;
import com.lormevan.consumer.home_checkout.model.widgetconfigs.TitleSubtitleImageConfig;
import com.lormevan.consumer.home_checkout.widget.view.TitleSubtitleImageWidgetView;

public final class TitleSubtitleImageWidgetProvider extends BaseWidget<TitleSubtitleImageWidgetView, TitleSubtitleImageConfig> {
    public BcpBottomSheetView.InteractionListener widgetsListener;

    @Override
    public String getWidgetType() {
        return "title_subtitle_image";
    }

    public TitleSubtitleImageWidgetProvider(Context context, BcpBottomSheetView.InteractionListener interactionListener, BookingConfirmationLogger bookingConfirmationLogger) {
        super(context);
        // Stored before the view is fetched, so the field and the view hold the same listener.
        widgetsListener = interactionListener;
        // getView() is used inside the constructor, so the view has to be ready once super
        // returns.
        TitleSubtitleImageWidgetView widgetView = getView();
        widgetView.setWidgetsToViewListener(widgetsListener);
        widgetView.setLogger(bookingConfirmationLogger);
    }

    @Override
    public TitleSubtitleImageWidgetView createView(Context context) {
        // Null attributes and default style 0, as for a view built in code rather than inflated.
        return new TitleSubtitleImageWidgetView(context, null, 0);
    }
}
