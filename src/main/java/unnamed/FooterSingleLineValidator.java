/*
 * Accepts a widget config only when it is non-null, its type is exactly footer_single_line, and
 * its data has a label that StringUtils4.isEmpty does not reject. The type check runs first, so
 * the cast to FooterSingleLineWidgetConfig happens only for that type.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.model.FooterSingleLineWidgetConfig;

public class FooterSingleLineValidator implements WidgetMatcher {
    @Override // unnamed.WidgetMatcher
    public boolean matches(OyoWidgetConfig oyoWidgetConfig) {
        if (oyoWidgetConfig == null || !"footer_single_line".equals(oyoWidgetConfig.getType())) {
            return false;
        }
        FooterSingleLineWidgetConfig footerSingleLineWidgetConfig = (FooterSingleLineWidgetConfig) oyoWidgetConfig;
        return (footerSingleLineWidgetConfig.getData() == null || StringUtils4.isEmpty(footerSingleLineWidgetConfig.getData().getLabel())) ? false : true;
    }
}
