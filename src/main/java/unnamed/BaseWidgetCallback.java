package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

/**
 * What a widget view reports about itself to its presenter: that it was bound with a config.
 */
public interface BaseWidgetCallback {

    void onConfigBound(OyoWidgetConfig config);
}
