package unnamed;

import android.content.Context;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.CityWidgetConfig;

/**
 * Calls initialize in the constructor, so it runs before any bindConfig call.
 */
public class CityWidget extends BaseWidget2 {
    public CityWidget(BaseWidget widget, Context context) {
        super(widget, context);
        initialize();
    }

    @Override
    public void bindConfig(OyoWidgetConfig config) {
        ((AdapterBinderB)binder).updateConfig((CityWidgetConfig)config);
    }

}
