/*
 * Deferred widget view event. When invoked it puts position, widget type under both 188 and 175,
 * and "home_widget_" plus the id into a dimension map. It then reports a widget view through the
 * logger, which also fires the separate widget_id analytics-helper event.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public final class WidgetViewEvent extends Lambda implements Function0 {

    public final SearchPage1Logger capturedLogger;
    public final String capturedScreenName;

    public final Integer capturedPosition;
    
    public final String capturedWidgetType;
    public final Integer capturedWidgetId;

    public WidgetViewEvent(Integer position, String widgetType, 
                           Integer widgetId, SearchPage1Logger capturedLogger, String capturedScreenName){
        super(0);
        this.capturedPosition = position;
        this.capturedWidgetType = widgetType;
        this.capturedWidgetId = widgetId;
        this.capturedLogger = capturedLogger;   
        this.capturedScreenName = capturedScreenName;
    }

    public final void run() {
        GaDimensionMap dimMap = new GaDimensionMap();
        Integer position = capturedPosition;
        String widgetType = capturedWidgetType;                
        Integer widgetId = capturedWidgetId;
        dimMap.put(100, position);
        dimMap.put(188, widgetType);
        dimMap.put(175, widgetType);
        dimMap.put(41, "home_widget_"+widgetId);
        // A null widget id becomes 0 for the label and widget_id attribute, while the dimension
        // above holds "home_widget_null".
        SearchPage1Logger.dispatchWidgetViewed(capturedLogger, capturedScreenName, BooleanUtils.intOrZero(capturedWidgetId), dimMap);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
