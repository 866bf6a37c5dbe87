package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralSchemeWidgetConfig;

/**
 * Accepts only "scheme_data" configs whose schemes list is non-empty.
 */
public class SchemeDataWidgetValidator implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        if (config == null || !"scheme_data".equals(config.getType())) {
            return false;
        }
        ReferralSchemeWidgetConfig schemeConfig = (ReferralSchemeWidgetConfig) config;
        return schemeConfig.getData() != null
                && !AppUtils2.isNullOrEmptyCollection(schemeConfig.getData().getData());
    }
}
