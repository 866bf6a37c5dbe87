/*
 * Deferred widget click event. When invoked it builds a dimension map from the captured position,
 * the widget type under both 188 and 175, "home_widget_" plus the id, a false flag under 401, and
 * the widget index. It then reports a widget click with the id as label.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public final class WidgetClickEvent extends Lambda implements Function0 {

    public final SearchPage1Logger capturedLogger;
    public final String capturedScreenName;

    public final Integer capturedPosition;
    
    public final String capturedWidgetType;
    public final Integer capturedWidgetId;
    public final Integer capturedWidgetIndex;

    public WidgetClickEvent(Integer position, String widgetType, Integer widgetId, 
                            Integer widgetIndex, SearchPage1Logger capturedLogger, 
                            String capturedScreenName) {
        super(0);
        this.capturedPosition = position;
        this.capturedWidgetType = widgetType;
        this.capturedWidgetId = widgetId;
        this.capturedWidgetIndex= widgetIndex;
        this.capturedLogger = capturedLogger;
        this.capturedScreenName = capturedScreenName;
    }

    public final void run() {
        GaDimensionMap dimMap = new GaDimensionMap();
        Integer position = capturedPosition;
        String widgetType = capturedWidgetType;
        Integer widgetId = capturedWidgetId;
        Integer widgetIndex = capturedWidgetIndex;
        dimMap.put(100, position);
        dimMap.put(188, widgetType);
        dimMap.put(175, widgetType);
        // Concatenation renders a null id as "home_widget_null", while the click label below shows
        // "0" for the same case.
        dimMap.put(41, "home_widget_" + widgetId);
        dimMap.put(401, Boolean.FALSE);
        dimMap.put(199, widgetIndex);
        // Routed through sendWidgetClicked, so a null screen name falls back to "Search Page 1".
        SearchPage1Logger.dispatchWidgetClicked(capturedLogger, capturedScreenName, BooleanUtils.intOrZero(capturedWidgetId), dimMap);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
