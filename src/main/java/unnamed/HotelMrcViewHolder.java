/*
 * View holder that passes its hotel MRC widget to the base holder and also keeps it in a typed
 * field for direct access.
 */
package unnamed;

import com.lormevan.consumer.hotel_v2.model.HotelMrcConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.HotelMrcWidgetView;

public final class HotelMrcViewHolder extends BaseViewHolder2 {

    public final BaseWidget<HotelMrcWidgetView, HotelMrcConfig> widget;

    public HotelMrcViewHolder(BaseWidget<HotelMrcWidgetView, HotelMrcConfig> widget) {
        super(widget);
        this.widget = widget;
    }
}
