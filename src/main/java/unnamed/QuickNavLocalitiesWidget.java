/*
 * Widget of type quick_nav_localities built around a QuickNavCityContainer. One callback serves as
 * the container's listener and, wrapped in QuickNavImageListener, as its image request listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.home.ui.QuickNavCityContainer;
import com.lormevan.consumer.home.v2.model.configs.QuickNavLocalitiesWidgetConfig;

/**
 * @Description: QuickNav Widget
 */
public final class QuickNavLocalitiesWidget extends BaseWidget<QuickNavCityContainer, QuickNavLocalitiesWidgetConfig> {

    public QuickNavLocalitiesWidget(Context context, QuickNavCityListener callback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        getView().setListener(callback);
        // Image completions reach the same callback, so it hears about each finished load or
        // failure as well as the container's own events.
        getView().setImageRequestListener(new QuickNavImageListener(callback));
    }

    @Override
    public QuickNavCityContainer createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new QuickNavCityContainer(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "quick_nav_localities";
    }

}
