package unnamed;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.MarqueeColorWidgetConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.MarqueeColorWidgetView;

/**
 * Widget for the "marquee_color_list" type (276), shown in a MarqueeColorWidgetView.
 */
public final class MarqueeColorWidgetFactory extends BaseWidget<MarqueeColorWidgetView, MarqueeColorWidgetConfig> {
    public MarqueeColorWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public MarqueeColorWidgetView createView(Context context) {
        return new MarqueeColorWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "marquee_color_list";
    }
}
