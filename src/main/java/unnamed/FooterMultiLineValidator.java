package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.model.FooterMultiLineWidgetConfig;

/**
 * A multi-line footer can be shown when its data carries a label.
 */
public class FooterMultiLineValidator {
    public boolean isValid(OyoWidgetConfig config) {
        if (!(config instanceof FooterMultiLineWidgetConfig)) {
            return false;
        }
        FooterMultiLineWidgetConfig footer = (FooterMultiLineWidgetConfig) config;
        return footer.getData() != null && !StringUtils4.isEmpty(footer.getData().getLabel());
    }
}
