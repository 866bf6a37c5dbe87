package unnamed;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.HotelAmenitiesWidgetConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.HotelAmenitiesWidgetView;

/**
 * Hotel page widget for the "hotel_amenity" type (164), shown in a HotelAmenitiesWidgetView.
 */
public final class HotelAmenitiesWidgetFactory extends BaseWidget<HotelAmenitiesWidgetView, HotelAmenitiesWidgetConfig> {
    public HotelAmenitiesWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public HotelAmenitiesWidgetView createView(Context context) {
        return new HotelAmenitiesWidgetView(context);
    }

    @Override
    public String getWidgetType() {
        return "hotel_amenity";
    }
}
