/*
 * Records analytics events as JSON log entries kept in one stored log array. dispatch and the
 * logStart/logEnd helpers build an event and pass it to persistLog, which reads the stored array
 * through getLogs, merges or appends an entry in buildLog, and writes the whole array back. The
 * static enabled flag is shared by every instance and gates both dispatch and persistLog.
 * getInstance lazily creates one shared instance with double-checked locking.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsLogger {
    @SuppressWarnings("FieldCanBeLocal")
    public final String tag;

    public static String appName;
    public static String appKey;
    public static boolean enabled;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile AnalyticsLogger instance = null;

    public static AnalyticsLogger getInstance() {
        if (instance == null) {
            synchronized (AnalyticsLogger.class) {
                if (instance == null) {
                    instance = new AnalyticsLogger();
                }
            }
        }

        return instance;
    }

    public AnalyticsLogger() {
        tag = AnalyticsLogger.class.getSimpleName();
        // Writes the static flag, so creating any new instance turns logging back on even after
        // setEnabled(false).
        enabled = true;
    }

    public void setEnabled(boolean enabled) {
        AnalyticsLogger.enabled = enabled;
    }

    /**
     * Each call reads the whole stored array, rebuilds it and writes it back as one string.
     */
    public void persistLog(String appName, String appKey, AnalyticsEvent eventData) {
        if (enabled) {
            LogArray logs = buildLog(appName, appKey, eventData);
            LogStorage oyoLogStorage = new LogStorage();
            oyoLogStorage.write(logs.toString());
        }
    }

    public LogArray buildLog(String appName, String appKey, AnalyticsEvent eventData) {
        LogArray logs = getLogs();
        HashMap<String, String> result = new HashMap<>();
        result.put("mutator", appKey);
        result.put("identifier", appName);
        result.put("sessionid", eventData.getSource());
        // The map pairs appKey with mutator, appName with identifier and the event source with
        // sessionid, and sessionid is the key named for the match.
        JSONObject existingJsonObj = logs.findMatching(result, "sessionid");

        if (existingJsonObj != null) {
            try {
                LogEntry logEntry = new LogEntry(existingJsonObj);
                logEntry.setSource(eventData.getSource());
                logEntry.setEventData(eventData.toJson());
                logs.replace(existingJsonObj, logEntry.toJson());
                return logs;
            } catch (JSONException e) {
                String errorMessage = "Exception during creating logs JSON. Error: " + e.getLocalizedMessage();
            }
        }

        // When the array holds exactly 100 entries it is replaced by an empty one, so the next new
        // entry starts a fresh array of size 1.
        if (logs.length() == 100) {
            logs = new LogArray();
        }

        LogEntry logEntry = new LogEntry(appName, appKey, eventData.getSource());
        logEntry.setEventData(eventData.toJson());
        logs.put(logEntry.toJson());

        return logs;
    }


    public LogArray getLogs() {
        LogStorage oyoLogStorage = new LogStorage();
        String storedLogs = oyoLogStorage.read();

        LogArray logs = new LogArray();
        // An empty stored string gives an empty array, and unparseable JSON leaves that empty
        // array in place.
        if(!storedLogs.isEmpty()) {
            try {
                logs = new LogArray(storedLogs);
            } catch (JSONException e) {
                String errorMessage = "Exception during creating logs JSON. Error: " + e.getLocalizedMessage();
            }
        }

        return logs;
    }

    public void dispatch(AnalyticsEvent eventData) {
        if (enabled) {
            // Uses the static appName and appKey, not the values given to logStart or logEnd,
            // which only go into the event itself.
            persistLog(appName, appKey, eventData);
        }
    }

    public void logStart(String appName, String appKey, String options) {
        dispatch(AnalyticsEvent.createEvent(appName, appKey, options));
    }

    public void logEnd(String appName, String appKey, String options) {
        // Builds the event with createError rather than createEvent.
        dispatch(AnalyticsEvent.createError(appName, appKey, options));
    }
}
