package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.HotelComparisonWidgetConfig;
import com.lormevan.consumer.home.v2.view.HotelComparisonWidgetView;

/**
 * Hotel page widget for the "compare_hotels" type (219), shown in a HotelComparisonWidgetView.
 */
public final class HotelComparisonWidgetFactory extends BaseWidget<HotelComparisonWidgetView, HotelComparisonWidgetConfig> {
    public HotelComparisonWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public HotelComparisonWidgetView createView(Context context) {
        return new HotelComparisonWidgetView(context, null);
    }

    @Override
    public String getWidgetType() {
        return "compare_hotels";
    }
}
