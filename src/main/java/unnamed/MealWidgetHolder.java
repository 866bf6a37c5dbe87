/*
 * Row holder that wraps a meal widget and keeps a typed reference to it, so the widget's view and
 * config types are known.
 */
package unnamed;

import com.lormevan.consumer.hotel_v2.model.HotelMealWidgetConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.HotelMealWidgetView;

public final class MealWidgetHolder extends BaseViewHolder2 {

    public final BaseWidget<HotelMealWidgetView, HotelMealWidgetConfig> widget;

    public MealWidgetHolder(BaseWidget<HotelMealWidgetView, HotelMealWidgetConfig> widget) {
        super(widget);
        this.widget = widget;
    }


}
