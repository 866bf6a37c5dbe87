/*
 * Holder that passes a config on to its widget's bind method.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.EmptyLoadingConfig;

public class EmptyLoadingWidget extends BaseWidgetHolder {
    public EmptyLoadingWidget(BaseWidget model, Context context) {
        super(model, context);
    }

    /**
     * Both casts are unchecked, so a widget that is not a FallbackViewModel or a config that is
     * not an EmptyLoadingConfig throws ClassCastException.
     */
    @Override
    public void bindConfig(OyoWidgetConfig oyoWidgetConfig) {
        ((FallbackViewModel) widget).bind((EmptyLoadingConfig) oyoWidgetConfig);
    }
}
