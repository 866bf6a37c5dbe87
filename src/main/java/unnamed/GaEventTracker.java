package unnamed;

import android.net.Uri;
import android.util.SparseArray;

import com.google.android.gms.analytics.HitBuilders;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Google Analytics events: builds each hit with its dimensions and the session's key, parameters
 * and campaign. The Analytics SDK is a stand-in (stubs/), so a built hit goes no further than the
 * debug log.
 */
public class GaEventTracker {
    public static final String LOG_TAG = "GAevents";
    public static final int DIMENSION_MASKED_USER_ID = 27;
    public static final int DIMENSION_SESSION_KEY = 102;
    public static final int DIMENSION_CAMPAIGN_SOURCE = 125;
    public static final int DIMENSION_CAMPAIGN_MEDIUM = 126;
    public static final int DIMENSION_SCREEN_NAME = 130;

    public static String campaignSource;
    public static String campaignMedium;
    public static String sessionKey;
    /**
     * Parameters set once and carried by every later hit of the session, e.g. "&uid" or "&cu".
     */
    public static final Map<String, String> sessionParams = new HashMap<>();

    public static void sendEvent(String category, String action) {
        sendEventWithLabel(category, action, null);
    }

    public static void sendEventWithLabel(String category, String action, String label) {
        sendEventWithDimensions(category, action, label, null);
    }

    public static void sendEventWithDimensions(String category, String action, String label,
            GaDimensionMap dimensions) {
        sendEventInternal(category, action, label, dimensions, null, null);
    }

    public static void sendEventWithValue(String category, String action, String label,
            GaDimensionMap dimensions, long value) {
        sendEventInternal(category, action, label, dimensions, value, null);
    }

    public static void trackEvent(String category, String action) {
        sendEvent(category, action);
    }

    public static void trackEvent(String category, String action, String label,
            GaDimensionMap dimensions) {
        sendEventWithDimensions(category, action, label, dimensions);
    }

    /**
     * Builds an event hit; the caller's map is copied, so the common dimensions are not written
     * into it. The screen is dimension 130 when the map has one, else the category.
     */
    public static Map<String, String> sendEventInternal(String category, String action,
            String label, GaDimensionMap dimensions, Long value, SparseArray<Float> metrics) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action);
        if (label != null) {
            builder.setLabel(label);
        }
        if (value != null) {
            builder.setValue(value);
        }
        GaDimensionMap params = new GaDimensionMap(dimensions);
        addCommonDimensions(params, false);
        for (int i = 0; i < params.size(); i++) {
            builder.setCustomDimension(params.keyAt(i), String.valueOf(params.valueAt(i)));
        }
        if (metrics != null) {
            for (int i = 0; i < metrics.size(); i++) {
                Float metric = metrics.valueAt(i);
                if (metric != null) {
                    builder.setCustomMetric(metrics.keyAt(i), metric);
                }
            }
        }
        // The app keeps each event for the developer options' GA list (its provider is set once analytics start).
        AppInfoContract provider = AppDataProviderHolder.gaAppDataProvider;
        if (provider != null) {
            provider.trackEvent(category, action, label, dimensions);
        }
        Object screen = params.get(DIMENSION_SCREEN_NAME);
        return setSessionAndBuildParams(screen != null ? String.valueOf(screen) : category, builder);
    }

    public static Map<String, String> sendScreenView(String screenName) {
        return setSessionAndBuildParams(screenName, new HitBuilders.ScreenViewBuilder());
    }

    public static Map<String, String> logScreen(String screenName) {
        return sendScreenView(screenName);
    }

    /**
     * A screen view that carries the deep link's campaign (utm_) parameters.
     */
    public static Map<String, String> trackDeepLinkEvent(Uri uri) {
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        if (uri != null) {
            builder.setCampaignParamsFromUrl(uri.toString());
        }
        return setSessionAndBuildParams("Deeplink", builder);
    }

    /**
     * Adds the screen name, the session parameters and the session key to the hit and builds it.
     */
    public static Map<String, String> setSessionAndBuildParams(String screenName,
            HitBuilders.HitBuilder<?> hitBuilder) {
        hitBuilder.set("&cd", screenName);
        synchronized (sessionParams) {
            for (Map.Entry<String, String> param : sessionParams.entrySet()) {
                hitBuilder.set(param.getKey(), param.getValue());
            }
        }
        String session = getSessionKey();
        if (session != null) {
            hitBuilder.setCustomDimension(DIMENSION_SESSION_KEY, session);
        }
        Map<String, String> hit = hitBuilder.build();
        if (isDebugLogging(hitBuilder)) {
            DebugLogger2.logWithTag(LOG_TAG, "Hit: " + hit);
        }
        return hit;
    }

    public static void setSessionParam(String key, String value) {
        synchronized (sessionParams) {
            sessionParams.put(key, value);
        }
    }

    public static synchronized String getSessionKey() {
        return sessionKey;
    }

    /**
     * Starts a session unless one is running.
     */
    public static synchronized void createSessionKey() {
        if (sessionKey == null) {
            sessionKey = UUID.randomUUID().toString();
        }
    }

    /**
     * Ends the running session, dropping its parameters, and starts a new one.
     */
    public static synchronized void resetAndCreateSession() {
        synchronized (sessionParams) {
            sessionParams.clear();
        }
        sessionKey = null;
        createSessionKey();
    }

    public static void setCampaign(String source, String medium) {
        campaignSource = source;
        campaignMedium = medium;
    }

    /**
     * Adds the masked user id; with withCampaign, also the campaign source and
     * medium. Values already in the map stay.
     */
    public static GaDimensionMap addCommonDimensions(GaDimensionMap params, boolean withCampaign) {
        putIfAbsent(params, DIMENSION_MASKED_USER_ID, getMaskedUserId());
        if (withCampaign) {
            putIfAbsent(params, DIMENSION_CAMPAIGN_SOURCE, campaignSource);
            putIfAbsent(params, DIMENSION_CAMPAIGN_MEDIUM, campaignMedium);
        }
        return params;
    }

    private static void putIfAbsent(GaDimensionMap params, int key, Object value) {
        if (params.get(key) == null) {
            params.putNonNullValue(key, value);
        }
    }

    /**
     * The SHA-1 of the user id, so the id itself is never sent; null when no user is logged in.
     */
    public static String getMaskedUserId() {
        long userId = UserSession.getInstance().getUserId();
        return userId == 0 ? null : Sha1Hasher.sha1(String.valueOf(userId));
    }

    public static boolean isDebugLogging(HitBuilders.HitBuilder<?> hitBuilder) {
        return BuildConfig.DEBUG && hitBuilder != null;
    }

    /**
     * One "index: value" line per dimension, also written to the debug log.
     */
    public static String buildDebugString(GaDimensionMap dimensions) {
        StringBuilder builder = new StringBuilder();
        if (dimensions != null) {
            for (int i = 0; i < dimensions.size(); i++) {
                builder.append(dimensions.keyAt(i)).append(": ").append(dimensions.valueAt(i)).append('\n');
            }
        }
        String debug = builder.toString();
        DebugLogger2.logWithTag(LOG_TAG, "Dimensions:\n" + debug);
        return debug;
    }

    public static String yesNo(boolean value) {
        return value ? "Yes" : "No";
    }

    public static String onOff(boolean value) {
        return value ? "On" : "Off";
    }

    public static String customerLabel(boolean newCustomer) {
        return newCustomer ? "New Customer" : "Already Existing";
    }

    /**
     * Widget dimensions of a home widget event: id 173, type 187, label or name 175, position
     * 100 and the clicked CTA's name 185.
     */
    public static void putWidgetId(GaDimensionMap params, Object id) {
        params.put(173, id);
    }

    public static void putWidgetType(GaDimensionMap params, Object type) {
        params.put(187, type);
    }

    public static void putWidgetLabel(GaDimensionMap params, Object label) {
        params.put(175, label);
    }

    public static void putWidgetPosition(GaDimensionMap params, Object position) {
        params.put(100, position);
    }

    public static void putCtaName(GaDimensionMap params, Object name) {
        params.put(185, name);
    }

    /**
     * The user id a tracker was given, under the user dimension.
     */
    public static void addUserId(GaDimensionMap params, String userId) {
        params.put(DIMENSION_MASKED_USER_ID, userId);
    }

    /**
     * The dimensions every event carries: the masked user id and the campaign, where the map
     * has none of its own.
     */
    public static void addDefaultDimensions(GaDimensionMap params) {
        addCommonDimensions(params, true);
    }
}
