package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralFullImageConfig;

/**
 * Accepts only "ref_full_image" configs that carry their image model.
 */
public class RefFullImageWidgetValidator implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        return config != null
                && "ref_full_image".equals(config.getType())
                && ((ReferralFullImageConfig) config).getFullImageDataModel() != null;
    }
}
