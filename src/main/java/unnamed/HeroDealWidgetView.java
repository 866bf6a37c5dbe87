/*
 * Widget holder that hands each bound config to the view of its hero deal widget.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.HeroDealConfig;

public class HeroDealWidgetView extends BaseWidgetHolder
{

    public HeroDealWidgetView(BaseWidget baseWidget, Context context) {
        super(baseWidget, context);
    }

    /**
     * Both casts throw ClassCastException unless the widget is a HeroDealWidget and the config is
     * a HeroDealConfig.
     */
    @Override  // BaseWidgetHolder
    public void bindConfig(OyoWidgetConfig config) {
        ((HeroDealWidget)this.widget).getView().bind(((HeroDealConfig)config));
    }
}
