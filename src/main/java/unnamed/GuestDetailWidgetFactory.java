/*
 * Widget factory that pairs the type key "hotel_booking_info_details" with GuestDetailWidgetView
 * and builds a new view from the given context on each createView call; the generic arguments tie
 * it to GuestDetailWidgetConfig.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.GuestDetailWidgetConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.GuestDetailWidgetView;

public final class GuestDetailWidgetFactory extends BaseWidget<GuestDetailWidgetView, GuestDetailWidgetConfig> {
    public GuestDetailWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public String getWidgetType() {
        return "hotel_booking_info_details";
    }

    @Override
    public GuestDetailWidgetView createView(Context context) {
        return new GuestDetailWidgetView(context);
    }
}
