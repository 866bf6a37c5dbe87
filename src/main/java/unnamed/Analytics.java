package unnamed;

import com.lormevan.lib.util.json.model.OyoJSONObject;

/**
 * The app's event analytics. Events with a JSON payload get the common params from the params
 * injector and are uploaded through its tracker in the background; every event is also written to the debug
 * log.
 */
public final class Analytics {

    public static final String TAG = "Analytics";

    private static volatile Analytics instance;

    private CommonParamsInjector paramsInjector;

    private Analytics() {
    }

    public static Analytics getInstance() {
        if (instance == null) {
            synchronized (Analytics.class) {
                if (instance == null) {
                    instance = new Analytics();
                }
            }
        }
        return instance;
    }

    public static Analytics getTracker() {
        return getInstance();
    }

    public void setParamsInjector(CommonParamsInjector injector) {
        this.paramsInjector = injector;
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    public void logEvent(String eventName, Object data) {
        DebugLogger2.logWithTag(TAG, data == null ? eventName : eventName + " " + data);
        CommonParamsInjector injector = paramsInjector;
        if (injector != null && data instanceof OyoJSONObject) {
            OyoJSONObject payload = injector.addCommonParams((OyoJSONObject) data);
            payload.put("event", eventName);
            // The upload waits for its response, so it runs off the caller's (often the main) thread.
            String body = payload.toString();
            BackgroundExecutor.getInstance().execute(() -> injector.tracker.upload(body));
        }
    }

    public void track(String eventName, Object data) {
        logEvent(eventName, data);
    }

    public void trackEvent(String eventName, Object data) {
        logEvent(eventName, data);
    }

    public void trackEvent(String eventName, String key, Object value) {
        OyoJSONObject data = new OyoJSONObject();
        data.put(key, value);
        logEvent(eventName, data);
    }

    public void sendEvent(String eventName, Object data) {
        logEvent(eventName, data);
    }

    public void logEventWithProperties(String eventName, Object data) {
        logEvent(eventName, data);
    }

    public void logEventWithData(String eventName, Object data) {
        logEvent(eventName, data);
    }

    /** A handled error that the analytics should count. */
    public void logError(String message) {
        logEvent("error", message);
    }

    /** A named stage of a multi-step load, such as a page's widget loads. */
    public void trackStage(String flowName, String stageName) {
        logEvent(flowName + ":" + stageName);
    }

    public void trackScreen(String screenName) {
        logEvent("screen_view:" + screenName);
    }

    public void trackPage(String pageName) {
        logEvent("page_view:" + pageName);
    }

    /** Starts a new analytics session when the current one has expired. */
    public void onActivityPaused() {
        CommonParamsInjector injector = paramsInjector;
        if (injector != null) {
            injector.refreshSessionIfExpired();
        }
    }

    /** Reports exceptions that were caught and handled. */
    public static final class ErrorReporter {
        private ErrorReporter() {
        }

        public static void logException(Throwable throwable) {
            DebugLogger2.reportThrowable(throwable);
        }
    }
}
