/*
 * Accepts a widget config only when it is non-null, reports type 288 and carries non-null data.
 * The cast assumes every type-288 config is a SearchPage1PopularLocalitiesConfig; any other class
 * would throw ClassCastException.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1PopularLocalitiesConfig;

public final class PopularLocalitiesWidgetMatcher implements WidgetMatcher {

    @Override
    public boolean matches(OyoWidgetConfig config) {
        if (config != null) {
            if (288 == config.getTypeInt()) {
                if (((SearchPage1PopularLocalitiesConfig) config).getData() != null) {
                    return true;
                }
            }
        }
        return false;
    }
}
