package unnamed;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.HotelMrcConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.HotelMrcWidgetView;

/**
 * Hotel page widget for the "hotel_mrc" type (174), shown in a HotelMrcWidgetView.
 */
public final class HotelMrcWidgetFactory extends BaseWidget<HotelMrcWidgetView, HotelMrcConfig> {
    public HotelMrcWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public HotelMrcWidgetView createView(Context context) {
        return new HotelMrcWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "hotel_mrc";
    }
}
