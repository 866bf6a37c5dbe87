/*
 * Widget registered under the type key "hero_deal" that builds a HeroDealView as its view, with
 * HeroDealConfig as its config type.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.HeroDealConfig;
import com.lormevan.consumer.home.v2.view.HeroDealView;

public class HeroDealWidget extends BaseWidget<HeroDealView, HeroDealConfig> {
    public HeroDealWidget(Context context) {
        super(context);
    }

    @Override
    public String getWidgetType() {
        return "hero_deal";
    }

    @Override
    public HeroDealView createView(Context context) {
        return new HeroDealView(context);
    }
}
