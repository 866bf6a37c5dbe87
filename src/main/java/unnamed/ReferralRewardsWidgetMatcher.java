package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.ReferralRewardConfig;

/** Referral rewards show when they have reward data. */
public class ReferralRewardsWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        if (!(config instanceof ReferralRewardConfig)) {
            return false;
        }
        ReferralRewardConfig c = (ReferralRewardConfig) config;
        return c.getData() != null;
    }
}
