/*
 * Matches only non-null widget configs whose type equals "space_widget" exactly, case included.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public class SpaceWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig oyoWidgetConfig) {
        return oyoWidgetConfig != null && "space_widget".equals(oyoWidgetConfig.getType());
    }
}
