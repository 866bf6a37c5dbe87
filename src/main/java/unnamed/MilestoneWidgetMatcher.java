package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralMilestoneWidgetConfig;

/**
 * Accepts a widget config only if it is non-null, has type "milestone_widget", and carries data.
 */
public class MilestoneWidgetMatcher implements WidgetMatcher {

    @Override
    public boolean matches(OyoWidgetConfig widgetConfig) {
        // The checks short-circuit, so the cast runs only after the null and type checks. A
        // "milestone_widget" config that is not a ReferralMilestoneWidgetConfig would throw
        // ClassCastException.
        return widgetConfig != null
                && "milestone_widget".equals(widgetConfig.getType())
                && (((ReferralMilestoneWidgetConfig) widgetConfig).getData() != null);
    }
}
