/*
 * Deferred widget click event that also carries a source and a city. When invoked it fills a
 * dimension map with position, type under 188 and 175, subtitle, source, "home_widget_" plus the
 * id, and a false flag. It adds city name, city code and widget index. It then sends a "Widget
 * Clicked" event directly through the logger's sendEvent.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public final class WidgetClickWithSourceEvent extends Lambda implements Function0 {

    public final SearchPage1Logger capturedLogger;
    public final String capturedScreenName;
    
    public final Integer capturedPosition;
    public final String capturedWidgetType;
    public final String capturedWidgetSubtitle;
    public final String capturedSource;
    public final Integer capturedWidgetId;
    public final String capturedCityName;
    public final String capturedCityCode;
    public final Integer capturedWidgetIndex;

    public WidgetClickWithSourceEvent(Integer position, String widgetType, String widgetSubtitle,
                            String source, Integer widgetId, String cityName, String cityCode, 
                            Integer widgetIndex, SearchPage1Logger capturedLogger, 
                            String capturedScreenName) {
        super(0);
        this.capturedPosition = position;
        this.capturedWidgetType = widgetType;
        this.capturedWidgetSubtitle = widgetSubtitle;
        this.capturedSource = source;
        this.capturedWidgetId = widgetId;
        this.capturedCityName = cityName;
        this.capturedCityCode = cityCode;
        this.capturedWidgetIndex = widgetIndex;
        this.capturedLogger = capturedLogger;
        this.capturedScreenName = capturedScreenName;
    }

    public final void run() {
        GaDimensionMap dimMap= new GaDimensionMap();
        Integer position = capturedPosition;
        String widgetType = capturedWidgetType;
        String widgetSubtitle = capturedWidgetSubtitle;
        String source = capturedSource;
        Integer widgetId = capturedWidgetId;
        String city = capturedCityName;
        String cityCode = capturedCityCode;
        Integer widgetIndex = capturedWidgetIndex;
        // With this prefix a null id yields "home_widget_null".
        String prefix = "home_widget_";
        dimMap.put(100, position);
        dimMap.put(188, widgetType);
        dimMap.put(175, widgetType);
        dimMap.put(187, widgetSubtitle);
        dimMap.put(185, source);
        dimMap.put(41, prefix + widgetId);
        dimMap.put(401, Boolean.FALSE);
        dimMap.put(1, city);
        // The city code string goes under 197, the key SearchCityEvent fills with an Integer city
        // id.
        dimMap.put(197, cityCode);
        dimMap.put(199, widgetIndex);
        // Bypasses sendWidgetClicked: there is no "Search Page 1" fallback for a null screen name,
        // and a null id gives the label "null" rather than "0".
        capturedLogger.sendEvent(capturedScreenName, "Widget Clicked", String.valueOf(capturedWidgetId), dimMap);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

}
