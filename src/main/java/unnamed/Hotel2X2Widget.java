package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.Hotel2X2WidgetConfig;
import com.lormevan.consumer.home.v2.view.Hotel2X2WidgetView;

/**
 * The home page's 2x2 hotel grid (type 117).
 */
public final class Hotel2X2Widget extends BaseWidget<Hotel2X2WidgetView, Hotel2X2WidgetConfig> {

    public Hotel2X2Widget(Context context) {
        super(context);
    }

    @Override
    public Hotel2X2WidgetView createView(Context context) {
        return new Hotel2X2WidgetView(context);
    }

    @Override
    public String getWidgetType() {
        return "hotel_list_2X2";
    }
}
