/*
 * Accepts a widget config only if it is non-null, its type is "footer_multi_line" and its data,
 * read after a cast to FooterMultiLineWidgetConfig, is non-null.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.model.FooterMultiLineWidgetConfig;

public class FooterMultiLineMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        return (config == null || !"footer_multi_line".equals(config.getType()) || ((FooterMultiLineWidgetConfig) config).getData() == null) ? false : true;
    }
}
