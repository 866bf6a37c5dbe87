package unnamed;

import android.content.Context;

import com.lormevan.consumer.shakeandwin.widgets.model.FullImageHeightRatioWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.view.FullImageHeightRatioWidgetView;

/**
 * Widget of a full-width image whose taps go to the given listener.
 */
public class CollectionWidgetView extends BaseWidget<FullImageHeightRatioWidgetView, FullImageHeightRatioWidgetConfig> {
    public CollectionWidgetView(Context context, WidgetInteractionListener listener) {
        super(context);
        getView().setWidgetViewInteractionListener(listener);
    }

    @Override
    public FullImageHeightRatioWidgetView createView(Context context) {
        return new FullImageHeightRatioWidgetView(context);
    }

    @Override
    public String getWidgetType() {
        return "fill_width_image";
    }
}
