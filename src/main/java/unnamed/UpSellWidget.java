package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.UpSellConfig;
import com.lormevan.consumer.home.v2.view.UpSellWidgetView;

/**
 * The home page's upsell widget (type 119); UpSellWidgetPresenter hands it each config through setConfig.
 */
public final class UpSellWidget extends BaseWidget<UpSellWidgetView, UpSellConfig> {

    public UpSellWidget(Context context) {
        super(context);
    }

    @Override
    public UpSellWidgetView createView(Context context) {
        return new UpSellWidgetView(context);
    }

    @Override
    public String getWidgetType() {
        return "upsell_widget";
    }

    public void setConfig(UpSellConfig config) {
        bind(config);
    }
}
