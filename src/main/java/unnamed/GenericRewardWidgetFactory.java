/*
 * Registers GenericRewardWidgetView under the widget type "generic_booking_banner". Each
 * createView call builds a new view with the context it is given.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.GenericRewardWidgetConfig;
import com.lormevan.consumer.home.v2.view.GenericRewardWidgetView;

public final class GenericRewardWidgetFactory extends
        BaseWidget<GenericRewardWidgetView, GenericRewardWidgetConfig> {
    @Override
    public String getWidgetType() {
        return "generic_booking_banner";
    }

    @Override
    public GenericRewardWidgetView createView(Context context) {
        return new GenericRewardWidgetView(context);
    }

    /**
     * The context is handed straight to BaseWidget.
     */
    public GenericRewardWidgetFactory(Context context) {
        super(context);
    }
}
