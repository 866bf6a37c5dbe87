/*
 * Matches a non-null widget config whose type is "rewards_transaction". Calling equals on the
 * literal keeps a null type from throwing.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public class RewardsTransactionWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig oyoWidgetConfig) {
        return oyoWidgetConfig != null && "rewards_transaction".equals(oyoWidgetConfig.getType());
    }
}
