package unnamed;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.HotelBookingGuestInfoConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.HotelBookingGuestInfoWidgetView;

/**
 * Hotel page widget for the "hotel_booking_info" type (168), shown in a HotelBookingGuestInfoWidgetView.
 */
public final class HotelBookingGuestInfoWidgetFactory extends BaseWidget<HotelBookingGuestInfoWidgetView, HotelBookingGuestInfoConfig> {
    public HotelBookingGuestInfoWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public HotelBookingGuestInfoWidgetView createView(Context context) {
        return new HotelBookingGuestInfoWidgetView(context);
    }

    @Override
    public String getWidgetType() {
        return "hotel_booking_info";
    }
}
