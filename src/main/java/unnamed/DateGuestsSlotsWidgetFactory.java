package unnamed;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.DateGuestsSlotConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.DateGuestsSlotsWidgetView;

/**
 * Hotel page widget for the "microstay_widget" type (181), shown in a DateGuestsSlotsWidgetView.
 */
public final class DateGuestsSlotsWidgetFactory extends BaseWidget<DateGuestsSlotsWidgetView, DateGuestsSlotConfig> {
    public DateGuestsSlotsWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public DateGuestsSlotsWidgetView createView(Context context) {
        return new DateGuestsSlotsWidgetView(context);
    }

    @Override
    public String getWidgetType() {
        return "microstay_widget";
    }
}
