/*
 * Holds a hotel amenities widget for a list row. The widget is passed to the base holder and also
 * kept in a field typed with its view and config, so callers can use it without casting.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.lormevan.consumer.hotel_v2.model.HotelAmenitiesWidgetConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.HotelAmenitiesWidgetView;

public final class HotelAmenitiesWidgetHolder extends BaseViewHolder2 {

    public final BaseWidget<HotelAmenitiesWidgetView, HotelAmenitiesWidgetConfig> widget;

    public HotelAmenitiesWidgetHolder(@NonNull BaseWidget<HotelAmenitiesWidgetView,
            HotelAmenitiesWidgetConfig> widget) {
        super(widget);
        this.widget = widget;
    }
}
