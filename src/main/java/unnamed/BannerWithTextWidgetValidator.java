/*
 * Accepts a widget config only if its type is "image_with_text" and it has a non-empty image URL,
 * non-empty text, or both; a null config or any other type is rejected.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.oyowidget.model.BannerWithTextWidgetConfig;

public class BannerWithTextWidgetValidator implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        if (config == null ||
                !"image_with_text".equals(config.getType()))
            return false;
        // Assumes a config of this type is a BannerWithTextWidgetConfig; any other class here
        // makes the cast throw.
        BannerWithTextWidgetConfig bannerWithTextWidgetConfig = (BannerWithTextWidgetConfig) config;
        return !(StringUtils4.isEmpty(bannerWithTextWidgetConfig.getImageUrl())
                &&
                StringUtils4.isEmpty(bannerWithTextWidgetConfig.getText()));
    }
}
