/*
 * Accepts a widget config only when its type number is 226, it has a non-empty title or subtitle,
 * and it carries data with a non-empty content list. Anything else, including null, is rejected.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.OfferZoneWidgetConfig;

public final class OfferZoneWidgetValidator implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig oyoWidgetConfig) {
        boolean isValid = false;
        if (oyoWidgetConfig == null || 226 != oyoWidgetConfig.getTypeInt()) {
            return false;
        }
        // The cast relies on configs of type 226 being OfferZoneWidgetConfig instances.
        OfferZoneWidgetConfig offerZoneWidgetConfig = (OfferZoneWidgetConfig) oyoWidgetConfig;
        if ((!StringUtils4.isEmpty(offerZoneWidgetConfig.getTitle()) || !StringUtils4.isEmpty(offerZoneWidgetConfig.getSubTitle())) && offerZoneWidgetConfig.getData() != null && !AppUtils2.isNullOrEmptyCollection(offerZoneWidgetConfig.getData().getContentList())) {
            isValid = true;
        }
        return isValid;
    }
}
