package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

/** Types without a matcher of their own need nothing checked: any config of theirs shows. */
public class DefaultWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        return config != null;
    }
}
