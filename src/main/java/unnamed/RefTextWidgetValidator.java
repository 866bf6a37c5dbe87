package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralTextWidgetConfig;

/**
 * Accepts only "ref_text" configs that carry their text model.
 */
public class RefTextWidgetValidator implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        return config != null
                && "ref_text".equals(config.getType())
                && ((ReferralTextWidgetConfig) config).getTextWidgetModel() != null;
    }
}
