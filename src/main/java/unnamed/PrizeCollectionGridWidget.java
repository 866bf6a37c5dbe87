/*
 * Widget that builds a ShakeWinPrizesWidgetView, attaches the given interaction listener to that
 * view in the constructor, and binds ShakeWinPrizesWidgetConfig through the base class. It reports
 * the fixed type key prize_collection_grid.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.shakeandwin.widgets.model.ShakeWinPrizesWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.view.ShakeWinPrizesWidgetView;

public class PrizeCollectionGridWidget extends BaseWidget<ShakeWinPrizesWidgetView, ShakeWinPrizesWidgetConfig> {
    public PrizeCollectionGridWidget(Context context, WidgetInteractionListener listener) {
        super(context);
        // The listener is attached in the constructor, right after super.
        getView().setWidgetViewInteractionListener(listener);
    }

    @Override
    public void bind(ShakeWinPrizesWidgetConfig shakeWinPrizesWidgetConfig) {
        // Binding only delegates; there is no widget-specific handling.
        super.bind(shakeWinPrizesWidgetConfig);
    }

    @Override
    public ShakeWinPrizesWidgetView createView(Context context) {
        return new ShakeWinPrizesWidgetView(context);
    }

    @Override
    public String getWidgetType() {
        return "prize_collection_grid";
    }
}
