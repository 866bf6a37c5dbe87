/*
 * Supplies the collection widget to the base widget machinery: it reports the type key
 * "collection" and creates a new CollectionWidgetView for the given context on each createView
 * call.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.CollectionWidgetConfig;
import com.lormevan.consumer.home.v2.view.CollectionWidgetView;

public class CollectionWidgetFactory extends BaseWidget<CollectionWidgetView, CollectionWidgetConfig> {

    public CollectionWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public String getWidgetType() {
        return "collection";
    }

    @Override
    public CollectionWidgetView createView(Context context) {
        return new CollectionWidgetView(context);
    }
}
