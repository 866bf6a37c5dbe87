/*
 * Accepts a widget config only when its type is "horizontal_image_and_tag_list" and its tile list
 * is non-empty.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.oyowidget.model.ImageTextTagWidgetConfig;

public class ImageTextTagValidator implements WidgetMatcher{

    @Override
    public boolean matches(OyoWidgetConfig widgetConfig) {
        if (widgetConfig == null || !"horizontal_image_and_tag_list".
                equals(widgetConfig.getType())) {
            return false;
        } else {
            // The cast is reached only after the type string matched; a null or empty tile list
            // still rejects the config.
            return !AppUtils2.isNullOrEmptyCollection(((ImageTextTagWidgetConfig)widgetConfig)
                    .getTileConfigList());
        }
    }

}
