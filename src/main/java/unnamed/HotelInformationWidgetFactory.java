package unnamed;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.HotelInformationWidgetConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.HotelInformationWidgetView;

/**
 * Hotel page widget for the "hotel_information" type (162), shown in a HotelInformationWidgetView.
 */
public final class HotelInformationWidgetFactory extends BaseWidget<HotelInformationWidgetView, HotelInformationWidgetConfig> {
    public HotelInformationWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public HotelInformationWidgetView createView(Context context) {
        return new HotelInformationWidgetView(context);
    }

    @Override
    public String getWidgetType() {
        return "hotel_information";
    }
}
