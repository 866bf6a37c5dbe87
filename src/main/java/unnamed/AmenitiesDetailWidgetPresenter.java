/*
 * Passes the widget, typed by its amenities view and category amenities data, to the base
 * presenter and also keeps it in a public final field.
 */
package unnamed;

import com.lormevan.consumer.hotel_v2.model.CategoryAmenitiesData;
import com.lormevan.consumer.hotel_v2.widgets.view.AmenitiesDetailWidgetView;

public final class AmenitiesDetailWidgetPresenter extends BaseWidgetPresenter {
    public final BaseWidget<AmenitiesDetailWidgetView, CategoryAmenitiesData> widget;

    public AmenitiesDetailWidgetPresenter(BaseWidget<AmenitiesDetailWidgetView, CategoryAmenitiesData> widget) {
        super(widget);
        this.widget = widget;
    }
}
