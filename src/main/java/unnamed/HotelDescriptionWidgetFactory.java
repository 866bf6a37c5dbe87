/*
 * BaseWidget for the widget type "hotel_description" whose views are HotelDescriptionWidgetView
 * instances.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.HotelDescriptionWidgetConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.HotelDescriptionWidgetView;

public final class HotelDescriptionWidgetFactory extends BaseWidget<HotelDescriptionWidgetView, HotelDescriptionWidgetConfig> {
    public HotelDescriptionWidgetFactory(Context context) {
        super(context);
    }

    /**
     * Builds a new view on every call, passing the remaining constructor arguments as fixed
     * values.
     */
    @Override
    public HotelDescriptionWidgetView createView(Context context) {
        return new HotelDescriptionWidgetView(context, null, 0, 6, null);
    }

    @Override
    public String getWidgetType() {
        return "hotel_description";
    }
}
