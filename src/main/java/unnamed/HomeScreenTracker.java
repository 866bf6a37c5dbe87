package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

/**
 * Home page widget events under the names the snack bar widget uses; the events are the home page
 * tracker's.
 */
public class HomeScreenTracker extends HomePageTracker {

    public void trackWidgetViewedAsync(int widgetId, int position, String title, String type, String variant) {
        trackWidgetViewed(widgetId, position, title, type, variant);
    }

    /** A click on a widget, with the same dimensions as its view event; sent off the main thread. */
    public void trackWidgetClickedWithData(int widgetId, int position, String title, String type, String variant) {
        BackgroundExecutor.getInstance().execute(() -> {
            GaDimensionMap dimensions = new GaDimensionMap();
            dimensions.put(100, position);
            dimensions.put(188, title);
            dimensions.put(175, title);
            dimensions.put(187, type);
            dimensions.put(191, variant);
            dimensions.put(41, "home_widget_" + widgetId);
            trackWidgetClickedAtPosition(position, widgetId, dimensions);
        });
    }
}
