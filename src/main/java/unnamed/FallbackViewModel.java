package unnamed;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.EmptyLoadingConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.EmptyLoadingWidgetView;

/**
 * The widget that lists show for a widget type they do not know, or while a widget loads: an
 * empty loader view. Only a loading config reaches the loader; a widget of a type the list does not
 * know is hidden.
 */
public final class FallbackViewModel extends BaseWidget<EmptyLoadingWidgetView, Object> {
    public FallbackViewModel(Context context) {
        super(context);
    }

    @Override
    public boolean isConfigValid(Object config) {
        return config instanceof EmptyLoadingConfig;
    }

    @Override
    public EmptyLoadingWidgetView createView(Context context) {
        return new EmptyLoadingWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "empty_loading";
    }
}
