package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.CityWidgetConfig;

/**
 * Row of the city tiles list: the nearby, city or all-cities widget it was made with shows each
 * tile config it is bound to.
 */
public class CityWidget extends BaseWidgetHolder<CityWidgetConfig> {
    public CityWidget(BaseWidget widget, Context context) {
        super(widget, context);
    }

    @Override
    public void bindConfig(CityWidgetConfig config) {
        widget.bind(config);
    }

}
