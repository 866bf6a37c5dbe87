package unnamed;

import android.content.Context;

import com.lormevan.consumer.oyowidget.model.HorizontalGridWidgetConfig;
import com.lormevan.consumer.oyowidget.view.HorizontalGridWidgetView;

/** Widget of type "horizontal_text_grid_list": a horizontal grid of title and subtitle tiles. */
public class HorizontalTextGridWidget extends BaseWidget<HorizontalGridWidgetView, HorizontalGridWidgetConfig> {

    public HorizontalTextGridWidget(Context context) {
        super(context);
    }

    @Override
    public HorizontalGridWidgetView createView(Context context) {
        return new HorizontalGridWidgetView(context);
    }

    @Override
    public String getWidgetType() {
        return "horizontal_text_grid_list";
    }
}
