package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.SearchWidgetConfig;

/** The home search header always shows; it needs no data of its own. */
public class HomeSearchHeaderWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        return config instanceof SearchWidgetConfig;
    }
}
