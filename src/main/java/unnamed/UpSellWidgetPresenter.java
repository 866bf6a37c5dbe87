/*
 * Widget holder that binds an UpSellConfig by casting its widget to UpSellWidget and passing the
 * config to setConfig.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.UpSellConfig;

public class UpSellWidgetPresenter extends BaseWidgetHolder<UpSellConfig> {

    @Override
    public void bindConfig(UpSellConfig upSellConfig) {
        ((UpSellWidget) this.widget).setConfig(upSellConfig);
    }

    public UpSellWidgetPresenter(BaseWidget baseWidget, Context context) {
        super(baseWidget, context);
    }
}
