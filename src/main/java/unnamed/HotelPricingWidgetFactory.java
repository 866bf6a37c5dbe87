package unnamed;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.HotelPricingWidgetConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.HotelPricingWidgetView;

/**
 * Hotel page widget for the "hotel_pricing" type (172), shown in a HotelPricingWidgetView.
 */
public final class HotelPricingWidgetFactory extends BaseWidget<HotelPricingWidgetView, HotelPricingWidgetConfig> {
    public HotelPricingWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public HotelPricingWidgetView createView(Context context) {
        return new HotelPricingWidgetView(context);
    }

    @Override
    public String getWidgetType() {
        return "hotel_pricing";
    }
}
