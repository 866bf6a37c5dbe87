/*
 * Holds a promotions BaseWidget, passing it to WidgetViewHolder and also keeping it in a public
 * field with its specific types.
 */
package unnamed;

import com.lormevan.consumer.hotel_v2.widgets.view.PromotionsWidgetView;
import com.lormevan.consumer.hotel_v2.model.PromotionsWidgetConfig;

public final class BcpPromotionWidgetHolder extends WidgetViewHolder {
    public final BaseWidget<PromotionsWidgetView,PromotionsWidgetConfig> widget;

    public BcpPromotionWidgetHolder(BaseWidget<PromotionsWidgetView,PromotionsWidgetConfig> widget) {
        super(widget);
        this.widget = widget;
    }
}
