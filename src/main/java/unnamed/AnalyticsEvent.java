/*
 * Builds an analytics record for either a named event or a named error, stamped with the current
 * time in whole seconds, and turns it into JSON. The two factory methods fill different name
 * fields, and the failed flag decides which key and name toJson writes.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEvent {

    public String eventName;
    public String detail;
    public String timestamp;
    public String errorName;
    public String source;
    public boolean failed;

    public static AnalyticsEvent createEvent(String eventName, String detail, String source) {
        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
        analyticsEvent.eventName = eventName;
        analyticsEvent.detail = detail;
        analyticsEvent.source = source;
        // Truncates to whole seconds and stores the result as a decimal string, so 1700000000999
        // ms becomes "1700000000".
        analyticsEvent.timestamp = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        return analyticsEvent;
    }

    public static AnalyticsEvent createError(String errorName, String detail, String source) {
        AnalyticsEvent analyticsError = new AnalyticsEvent();
        analyticsError.errorName = errorName;
        analyticsError.detail = detail;
        analyticsError.source = source;
        analyticsError.timestamp = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        // Setting failed makes toJson read errorName under "error"; eventName stays null here.
        analyticsError.failed = true;
        return analyticsError;
    }

    public String getSource() {
        return source;
    }

    /**
     * Writes three keys, "event" or "error" first, then "detail" and "timestamp", and returns null
     * instead of throwing if a put fails.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(failed ? "error" : "event", failed ? errorName : eventName);
            jsonObject.put("detail", detail);
            jsonObject.put("timestamp", timestamp);
            return jsonObject;
        } catch (JSONException e) {
            return null;
        }
    }
}
