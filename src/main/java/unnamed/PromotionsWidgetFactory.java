package unnamed;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.PromotionsWidgetConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.PromotionsWidgetView;

/**
 * Hotel page widget for the "promotions_widget" type (290), shown in a PromotionsWidgetView.
 */
public final class PromotionsWidgetFactory extends BaseWidget<PromotionsWidgetView, PromotionsWidgetConfig> {
    public PromotionsWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public PromotionsWidgetView createView(Context context) {
        return new PromotionsWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "promotions_widget";
    }
}
