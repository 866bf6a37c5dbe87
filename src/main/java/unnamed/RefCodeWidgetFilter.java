/*
 * Accepts non-null widget configs of type ref_code that carry data.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralRefCodeConfig;

public class RefCodeWidgetFilter implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig oyoWidgetConfig) {
        // Putting the literal first in equals makes a null type return false; the cast assumes
        // this type always means ReferralRefCodeConfig.
        return oyoWidgetConfig != null && "ref_code".equals(oyoWidgetConfig.getType()) && ((ReferralRefCodeConfig) oyoWidgetConfig).getData() != null;
    }
}
