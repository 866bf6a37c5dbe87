package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.UpcomingBookingV2Config;
import com.lormevan.consumer.home.v2.view.UpcomingBookingViewContainerv2;

/**
 * The home page's upcoming bookings widget (type 292); UpcomingBookingWidgetBinder hands it each
 * config through updateConfig.
 */
public final class UpcomingBookingWidgetV2 extends BaseWidget<UpcomingBookingViewContainerv2, UpcomingBookingV2Config> {

    public UpcomingBookingWidgetV2(Context context) {
        super(context);
    }

    @Override
    public UpcomingBookingViewContainerv2 createView(Context context) {
        return new UpcomingBookingViewContainerv2(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "upcoming_booking_widget_v2";
    }

    public void updateConfig(UpcomingBookingV2Config config) {
        bind(config);
    }
}
