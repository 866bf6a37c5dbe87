package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.HomeUpcomingSnackbarWidgetConfig;

/** The upcoming booking snack bar loads its own data, so it shows whenever it has a url to load it from. */
public class UpcomingSnackBarWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        return config instanceof HomeUpcomingSnackbarWidgetConfig
                && !StringUtils4.isEmpty(((HomeUpcomingSnackbarWidgetConfig) config).getDataUrl());
    }
}
