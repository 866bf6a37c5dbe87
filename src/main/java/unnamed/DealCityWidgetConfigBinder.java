/*
 * Holds a DealCityWidget as a widget view holder and binds matching configs into it.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1DealCityConfig;

public final class DealCityWidgetConfigBinder extends BaseOyoWidgetViewHolder {
    public final DealCityWidget widget;

    public DealCityWidgetConfigBinder(DealCityWidget widget) {
        super(widget);
        this.widget = widget;
    }

    @Override
    public void bindConfig(OyoWidgetConfig oyoWidgetConfig) {
        // Configs of any other type are skipped silently, leaving the widget as it was last bound.
        if (oyoWidgetConfig instanceof SearchPage1DealCityConfig) {
            DealCityWidget dealCityWidget = this.widget;
            dealCityWidget.bind((SearchPage1DealCityConfig) oyoWidgetConfig);
        }
    }
}
