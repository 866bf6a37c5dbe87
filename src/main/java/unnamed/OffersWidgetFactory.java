package unnamed;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.OffersWidgetConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.OffersWidgetView;

/**
 * Hotel page widget for the "offers_widget" type (289), shown in a OffersWidgetView.
 */
public final class OffersWidgetFactory extends BaseWidget<OffersWidgetView, OffersWidgetConfig> {
    public OffersWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public OffersWidgetView createView(Context context) {
        return new OffersWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "offers_widget";
    }
}
