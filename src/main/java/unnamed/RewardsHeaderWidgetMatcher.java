/*
 * Matches a non-null widget config whose type is "rewards_header". Calling equals on the literal
 * keeps a null type from throwing.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public class RewardsHeaderWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig oyoWidgetConfig) {
        return oyoWidgetConfig != null && "rewards_header".equals(oyoWidgetConfig.getType());
    }
}
