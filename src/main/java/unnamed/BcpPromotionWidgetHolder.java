package unnamed;

import com.lormevan.consumer.home.v2.view.BcpPromotionWidgetView;
import com.lormevan.consumer.hotel_v2.model.PromotionsWidgetConfig;

/**
 * Typed holder so callers can reach the widget without casting the base holder's view.
 */
public final class BcpPromotionWidgetHolder extends WidgetViewHolder {
    public final BaseWidget<BcpPromotionWidgetView,PromotionsWidgetConfig> widget;

    public BcpPromotionWidgetHolder(BaseWidget<BcpPromotionWidgetView,PromotionsWidgetConfig> widget) {
        super(widget);
        this.widget = widget;
    }
}
