/*
 * Accepts only a "share_app_action" config whose data block is present and holds a non-empty inner
 * collection; a null config or any other type fails.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralShareAppConfig;

public class ShareAppWidgetValidator implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        if (config == null || !"share_app_action".equals(config.getType())) {
            return false;
        }
        // Relies on configs of this type being ReferralShareAppConfig.
        ReferralShareAppConfig shareAppConfig = (ReferralShareAppConfig) config;
        return shareAppConfig.getData() != null
                && !AppUtils2.isNullOrEmptyCollection(shareAppConfig.getData().getData());
    }
}
