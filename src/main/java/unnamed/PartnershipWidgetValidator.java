/*
 * Accepts a widget config only when its type number is 115, its title is non-empty and its data
 * holds a non-empty content list; null configs and other types are rejected before the cast.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.PartnershipWidgetConfig;

public class PartnershipWidgetValidator implements WidgetMatcher {
    @Override
    public boolean matches(@Nullable OyoWidgetConfig config) {
        if (config == null || 115 != config.getTypeInt()) return false;
        var partnershipWidgetConfig = (PartnershipWidgetConfig) config;
        if (StringUtils4.isEmpty(partnershipWidgetConfig.getTitle()))
            return false;
        return partnershipWidgetConfig.getData() != null
            && !AppUtils2.isNullOrEmptyCollection(partnershipWidgetConfig.getData().getContentList());
    }
}
