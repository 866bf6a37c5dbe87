/*
 * Widget with the type key "square_deal_grid". Its view is a GridWidgetView built by createView
 * with no attribute set and style 0, and the optional listener is passed to that view as its
 * callback.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.GridWidgetConfig;
import com.lormevan.consumer.home.v2.view.GridWidgetView;

public final class SquareDealGridWidgetFactory extends BaseWidget<GridWidgetView, GridWidgetConfig> {
    public SquareDealGridWidgetFactory(Context context, GridWidgetView.Callback listener) {
        super(context);
        this.view.setCallback(listener);
    }

    @Override
    public GridWidgetView createView(Context context) {
        return new GridWidgetView(context, null, 0);
    }

    public SquareDealGridWidgetFactory(Context context) {
        // Passes a null listener, so the view gets no callback.
        this(context, null);
    }

    @Override
    public String getWidgetType() {
        return "square_deal_grid";
    }
}
