/*
 * Base for analytics events that share one parameter builder. The constructor routes that builder
 * through the session repository's customizePayload, and the setters below write keys into the
 * result. Subclasses supply the screen name and page type.
 */
package unnamed;

import org.json.JSONArray;

/**
 * Base class for analytics events.
 */
public abstract class BaseAnalyticsEvent {
    public final AnalyticsParams eventBuilder;

    public BaseAnalyticsEvent(final AnalyticsParams builder) {
        AnalyticsParams params;
        // A null builder is replaced by an empty AnalyticsParams, so customizePayload always
        // receives a non-null argument.
        if (builder == null) {
            params = new AnalyticsParams();
        } else {
            params = builder;
        }
        SessionDataSource moeEngageEnv = MoeWrapper.INSTANCE.getMoeEngageEnv();
        SessionRepository analyticsEngine = moeEngageEnv.getSessionRepository();
        eventBuilder = analyticsEngine.customizePayload(params);
    }

    public void addRecommendations(final JSONArray recoIds, final String topRecoId) {
        // If customizePayload returned null, the failure is reported through DebugLogger2 and
        // nothing is written, instead of throwing.
        if (eventBuilder == null) {
            DebugLogger2.reportThrowable(new IllegalStateException("builder should not be null."));
            return;
        }
        eventBuilder.putJsonArray("reco_ids", recoIds);
        eventBuilder.putString("top_reco_id", topRecoId);
    }

    public void setScreenName(String screenName) {
        if (eventBuilder == null) {
            DebugLogger2.reportThrowable(new IllegalStateException("builder should not be null."));
            return;
        }
        eventBuilder.putString("screen_name", screenName);

    }


    public AnalyticsParams getBuilder() {
        return eventBuilder;
    }


    public abstract String getScreenName();

    public abstract int getPageType();
}
