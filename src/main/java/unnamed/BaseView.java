package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

/**
 * Base of the widget view contracts: told when its widget has been viewed.
 */
public interface BaseView {

    void onViewed(OyoWidgetConfig config);
}
