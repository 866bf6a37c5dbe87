package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.PartnershipWidgetConfig;
import com.lormevan.consumer.home.v2.view.PartnershipWidgetView;

/**
 * The partnership (coupon deal) widget: builds its view for the offer zone list.
 */
public class PartnershipWidget extends BaseWidget<PartnershipWidgetView, PartnershipWidgetConfig> {
    public PartnershipWidget(Context context) {
        super(context);
    }

    @Override
    public PartnershipWidgetView createView(Context context) {
        return new PartnershipWidgetView(context);
    }

    @Override
    public String getWidgetType() {
        return "coupon_deal";
    }
}
