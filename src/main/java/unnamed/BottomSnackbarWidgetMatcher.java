package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.BottomSnackBarConfig;

/** The bottom snack bar shows when it has data. */
public class BottomSnackbarWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        if (!(config instanceof BottomSnackBarConfig)) {
            return false;
        }
        BottomSnackBarConfig c = (BottomSnackBarConfig) config;
        return c.getData() != null;
    }
}
