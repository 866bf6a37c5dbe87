/*
 * Supplies a ShakeWinRewardWidgetView for the base widget to create and bind with a reward config.
 * The base class does all the binding work.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.shakeandwin.widgets.model.ShakeWinRewardWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.view.ShakeWinRewardWidgetView;

public class ShakeWinRewardWidget extends BaseWidget<ShakeWinRewardWidgetView, ShakeWinRewardWidgetConfig> {
    public ShakeWinRewardWidget(Context context) {
        super(context);
    }

    @Override // unnamed.BaseWidget
    public void bind(ShakeWinRewardWidgetConfig shakeWinRewardWidgetConfig) {
        super.bind(shakeWinRewardWidgetConfig);
    }

    @Override // unnamed.BaseWidget
    public String getWidgetType() {
        // The widget is identified by this type string rather than by its class name.
        return "rewards_collection_grid";
    }

    @Override // unnamed.BaseWidget
    public ShakeWinRewardWidgetView createView(Context context) {
        return new ShakeWinRewardWidgetView(context);
    }
}
