package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics of the locality tab of the search landing: each event carries the city and what the
 * user did in it.
 */
public class LocalityTracker extends AnalyticsTracker {
    public static final String SCREEN = "Search Page 2";

    public void trackRecentSearchStatus(String status, String cityName, String cityId, String screenName) {
        send("recent_search_status", cityName, cityId, "status", status, "screen_name", screenName);
    }

    public void trackSearchTextChanged(String cityName, String cityId, String query) {
        send("locality_search_text_changed", cityName, cityId, "query", query, null, null);
    }

    public void trackLocationSelected(String requestId, String placeId, String cityName, String cityId) {
        send("locality_selected", cityName, cityId, "request_id", requestId, "place_id", placeId);
    }

    public void trackCitySelected(String cityName, String cityId) {
        send("city_selected", cityName, cityId, null, null, null, null);
    }

    public void trackWidgetViewed(int widgetId, int position, String widgetKey) {
        JSONObject data = new JSONObject();
        try {
            data.put("screen", SCREEN);
            data.put("widget_id", widgetId);
            data.put("position", position);
            data.put("widget_key", widgetKey);
        } catch (JSONException e) {
            Logger2.logException(e);
        }
        sendAnalyticsEvent("widget_viewed", data, null);
    }

    private void send(String eventName, String cityName, String cityId, String key1, String value1,
                      String key2, String value2) {
        JSONObject data = new JSONObject();
        try {
            data.put("screen", SCREEN);
            data.put("city", cityName);
            data.put("city_id", cityId);
            if (key1 != null) {
                data.put(key1, value1);
            }
            if (key2 != null) {
                data.put(key2, value2);
            }
        } catch (JSONException e) {
            Logger2.logException(e);
        }
        sendAnalyticsEvent(eventName, data, null);
    }
}
