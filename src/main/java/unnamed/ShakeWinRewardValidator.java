/*
 * Widget matcher that accepts a config only when its type number is 153 and its data is non-empty;
 * a null config and any other type are rejected.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.model.ShakeWinRewardWidgetConfig;

public class ShakeWinRewardValidator implements WidgetMatcher {

    @Override
    public boolean matches(OyoWidgetConfig oyoWidgetConfig) {
        // The type is checked first, so the cast only runs for configs that report that type
        // number.
        if (oyoWidgetConfig != null && 153 == oyoWidgetConfig.getTypeInt()) {
            ShakeWinRewardWidgetConfig shakeWinRewardWidgetConfig = (ShakeWinRewardWidgetConfig) oyoWidgetConfig;
            return (shakeWinRewardWidgetConfig.getData() == null || AppUtils2.isEmpty(shakeWinRewardWidgetConfig.getData())) ? false : true;
        }
        return false;
    }
}
