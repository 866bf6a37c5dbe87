package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.GridWidgetConfig;
import com.lormevan.consumer.home.v2.view.GridWidgetView;

/**
 * The square deal grid (type 261) on search page 1: a grid view whose native actions go to the
 * page's search, with the action url and the widget's type and id as the key.
 */
public final class GridWidget extends BaseWidget<GridWidgetView, GridWidgetConfig> {

    public GridWidget(Context context, SearchPage1Callback callback) {
        super(context);
        view.setCallback(callback::onSearchCity);
    }

    @Override
    public GridWidgetView createView(Context context) {
        return new GridWidgetView(context);
    }

    @Override
    public String getWidgetType() {
        return "square_deal_grid";
    }

    public GridWidgetView getGridView() {
        return view;
    }
}
