package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.RecommendedHotelWidgetConfig;

/**
 * A home hotel-list widget: the recommended hotels widget's presenter under the names the hotel
 * widgets built on it call.
 */
public class BaseHotelWidget extends RecommendedHotelWidgetPresenter {

    public BaseHotelWidget(RecommendedHotelWidgetConfig hotelWidgetConfig, TaskExecutor2 mainThreadHandler) {
        super(hotelWidgetConfig, mainThreadHandler);
    }

    public ViewCallbacks getEventsListener() {
        return getHotelCardListener();
    }

    /** A copy of the config bound to this widget, for a list that refreshes its items. */
    public OyoWidgetConfig getUpdatedConfig(RecommendedHotelWidgetConfig config) {
        return copyWithPlugin(config);
    }

    /** The widget was shown or hidden in the given view. */
    public void onStateChanged(boolean expanded, WidgetConfigCallback callback) {
        bindView(expanded, callback);
    }
}
