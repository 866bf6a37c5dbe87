package unnamed;

import android.content.Context;

import com.lormevan.consumer.widgets.offerlist.OffersListWidgetConfig;
import com.lormevan.consumer.widgets.offerlist.OffersListWidgetView;

/**
 * Widget for the "offer_list" type (310), shown in an OffersListWidgetView.
 */
public final class OffersListWidgetFactory extends BaseWidget<OffersListWidgetView, OffersListWidgetConfig> {
    public OffersListWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public OffersListWidgetView createView(Context context) {
        return new OffersListWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "offer_list";
    }
}
