package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.DealsSectionConfig;
import com.lormevan.consumer.home.v2.vh.DealsContainer;

/**
 * The square deals list widget of search page 1: its view is a DealsContainer, which takes each
 * valid config as it is bound.
 */
public final class PlainWidgetView extends BaseWidget<DealsContainer, DealsSectionConfig> {
    public PlainWidgetView(Context context) {
        super(context);
    }

    @Override
    public DealsContainer createView(Context context) {
        return new DealsContainer(context);
    }

    @Override
    public String getWidgetType() {
        return "square_deal_list";
    }

    @Override
    public void bind(DealsSectionConfig config) {
        super.bind(config);
        if (isConfigValid(config)) {
            getView().onConfigReady(config);
        }
    }
}
