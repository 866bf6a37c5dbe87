package unnamed;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.CategoryAmenitiesData;
import com.lormevan.consumer.hotel_v2.widgets.view.AmenitiesDetailWidgetView;

/**
 * Hotel page widget for the "hotel_amenities" type (167), shown in a AmenitiesDetailWidgetView.
 */
public final class AmenitiesDetailWidgetFactory extends BaseWidget<AmenitiesDetailWidgetView, CategoryAmenitiesData> {
    public AmenitiesDetailWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public AmenitiesDetailWidgetView createView(Context context) {
        return new AmenitiesDetailWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "hotel_amenities";
    }
}
