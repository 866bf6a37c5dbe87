/*
 * Recycler view holder for a hotel description widget; it passes the widget to the base holder and
 * keeps a typed reference to it.
 */
package unnamed;

import com.lormevan.consumer.hotel_v2.model.HotelDescriptionWidgetConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.HotelDescriptionWidgetView;

/**
 * Hotel Description widget view holder
 */
public final class HotelDescriptionHolder extends BaseViewHolder2 {
    public final BaseWidget<HotelDescriptionWidgetView, HotelDescriptionWidgetConfig> widget;

    public HotelDescriptionHolder(final BaseWidget<HotelDescriptionWidgetView, HotelDescriptionWidgetConfig> widget) {
        super(widget);
        this.widget = widget;
    }
}
