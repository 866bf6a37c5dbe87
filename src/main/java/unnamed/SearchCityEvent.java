/*
 * Deferred city search click event. When invoked it fills a dimension map with the captured
 * position, widget index, id, type, subtitle, city name and city id, plus a false flag under 401.
 * It sends that map as a widget click through the logger, using id 0 when the widget id is null.
 * It then tracks a separate "search_city" event through the analytics helper, with the city name
 * and id as attributes.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public final class SearchCityEvent extends Lambda implements Function0 {

    public final SearchPage1Logger capturedLogger;
    public final String capturedScreenName;
    
    public final Integer capturedPosition;
    public final Integer capturedWidgetIndex;
    public final Integer capturedWidgetId;
    public final String capturedWidgetType;
    public final String capturedWidgetSubtitle;
    public final String capturedCityName;
    public final Integer capturedCityId;

    /**
     * Argument order differs from SearchPage1Logger.trackCitySearch, which reorders its parameters
     * when building this event.
     */
    public SearchCityEvent(Integer position, Integer widgetIndex, Integer widgetId, String widgetType, String widgetSubtitle, String cityName, Integer cityId,  SearchPage1Logger capturedLogger, String capturedScreenName){
        super(0);
        this.capturedPosition = position;
        this.capturedWidgetIndex = widgetIndex;
        this.capturedWidgetId = widgetId;
        this.capturedWidgetType = widgetType;
        this.capturedWidgetSubtitle = widgetSubtitle;
        this.capturedCityName = cityName;
        this.capturedCityId = cityId;
        this.capturedLogger = capturedLogger;
        this.capturedScreenName = capturedScreenName;
    }

    public final void run() {
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        Integer position = capturedPosition;                              
        Integer widgetIndex = capturedWidgetIndex;
        Integer widgetId = capturedWidgetId;
        String widgetType = capturedWidgetType;
        String widgetSubtitle = capturedWidgetSubtitle;
        String city = capturedCityName;
        Integer cityId = capturedCityId;
        gaDimensionMap.put(100, position);
        gaDimensionMap.put(199, widgetIndex);
        gaDimensionMap.put(173, widgetId);
        gaDimensionMap.put(175, widgetType);
        gaDimensionMap.put(187, widgetSubtitle);
        // The flag under 401 is always false for this event.
        gaDimensionMap.putNonNullValue(401, Boolean.FALSE);
        gaDimensionMap.put(1, city);
        gaDimensionMap.put(197, cityId);
        // intOrZero turns a null widget id into 0 so the click is still sent, while the map keeps
        // the raw Integer under 173.
        SearchPage1Logger.dispatchWidgetClicked(capturedLogger, capturedScreenName, BooleanUtils.intOrZero(capturedWidgetId), gaDimensionMap);
        AnalyticsParams analyticsParams = new AnalyticsParams();
        analyticsParams.addAttribute("city", capturedCityName);
        // String.valueOf on a null city id yields the text "null", not an empty value.
        analyticsParams.addAttribute("city_id", String.valueOf(capturedCityId));
        // Sent after the dimension-map click event, within the same job.
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("search_city", analyticsParams);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
