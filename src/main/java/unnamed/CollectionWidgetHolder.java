/*
 * Binds a collection widget's config to that widget's view.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.CollectionWidgetConfig;

public class CollectionWidgetHolder extends BaseWidgetHolder {


    public CollectionWidgetHolder(BaseWidget widget, Context context) {
        super(widget, context);
    }

    /**
     * Both casts happen at run time. A widget that is not a CollectionWidgetFactory, or a config
     * that is not a CollectionWidgetConfig, throws ClassCastException.
     */
    @Override
    public void bindConfig(OyoWidgetConfig widgetConfig) {
        ((CollectionWidgetFactory)widget).getView().onConfigReady((CollectionWidgetConfig)widgetConfig);
    }
}
