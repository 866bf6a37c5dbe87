package unnamed;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.HotelMealWidgetConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.HotelMealWidgetView;

/**
 * The hotel page's meal plans widget.
 */
public final class MealWidget extends BaseWidget<HotelMealWidgetView, HotelMealWidgetConfig> {

    public MealWidget(Context context) {
        super(context);
    }

    @Override
    public String getWidgetType() {
        return "meal_list";
    }

    @Override
    public HotelMealWidgetView createView(Context context) {
        return new HotelMealWidgetView(context);
    }
}
