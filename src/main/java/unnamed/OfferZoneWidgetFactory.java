/*
 * Supplies the offer-zone widget's view, built with no attribute set and default style 0, together
 * with the type string that identifies this widget.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.OfferZoneWidgetConfig;
import com.lormevan.consumer.home.v2.view.OfferZoneWidgetView;

public final class OfferZoneWidgetFactory extends BaseWidget<OfferZoneWidgetView, OfferZoneWidgetConfig> {
    public OfferZoneWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public OfferZoneWidgetView createView(Context context) {
        return new OfferZoneWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "offer_zone_widget";
    }
}
