package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.saved_hotels_v2.model.WizardWidgetConfig;

/** The membership widget shows only when it has partner hotels to list. */
public class WizardWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        if (!(config instanceof WizardWidgetConfig)) {
            return false;
        }
        WizardWidgetConfig wizard = (WizardWidgetConfig) config;
        return wizard.getData() != null && !AppUtils2.isNullOrEmptyCollection(wizard.getData().getHotels());
    }
}
