/*
 * View holder that hands a nearby-hotels widget to its base class and keeps a typed reference to
 * it, exposing the widget's view and config types.
 */
package unnamed;

import com.lormevan.consumer.hotel_v2.model.HotelNearbyWidgetConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.HotelNearbyWidgetView;

public final class HotelNearbyViewHolder extends BaseViewHolder2 {

    public final BaseWidget<HotelNearbyWidgetView, HotelNearbyWidgetConfig> widget;

    public HotelNearbyViewHolder(BaseWidget<HotelNearbyWidgetView, HotelNearbyWidgetConfig> widget) {
        super(widget);
        this.widget = widget;
    }
}
