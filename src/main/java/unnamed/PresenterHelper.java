package unnamed;

import android.content.Context;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

/**
 * Makes the widgets of a page and tells them the page's source name, event tracker and screen
 * events.
 */
public interface PresenterHelper {

    BaseWidget<?, ?> createWidget(Context context, OyoWidgetConfig widgetConfig, String pageName);

    ScreenEvents getConfig();

    String getSourceName();

    ValueCallback2 getTracker();

    default String getVariant() {
        return getSourceName();
    }

    default ValueCallback2 getEventsManager() {
        return getTracker();
    }

    default ScreenEvents getScreenEvents() {
        return getConfig();
    }
}
