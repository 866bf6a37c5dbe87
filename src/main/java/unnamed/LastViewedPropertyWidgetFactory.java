package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.LastViewedPropertyWidgetConfig;
import com.lormevan.consumer.home.v2.view.LastViewedPropertyWidgetView;

public final class LastViewedPropertyWidgetFactory extends BaseWidget<LastViewedPropertyWidgetView,
        LastViewedPropertyWidgetConfig> {

    public LastViewedPropertyWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public LastViewedPropertyWidgetView createView(Context context) {
        return new LastViewedPropertyWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "hotel_list_hor_configurable";
    }
}
