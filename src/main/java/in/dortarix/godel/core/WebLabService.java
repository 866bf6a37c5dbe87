/*
 * Decides whether a feature is on, using a rules object from the remote config. A rule value of
 * "1" means on, "0" means off, and a fraction from 0 to 1 gives a percentage rollout that is
 * rolled with SecureRandom and stored with a timestamp in a KeyValueStore, so a device keeps the
 * same answer until stickinessMilliseconds runs out. setAttributes should run first to load the
 * rules, create the store and read the window; without it the rules load lazily from ConfigService
 * and nothing is kept between calls. isEnabled records the first answer for each feature in a
 * session as a tracker event, and the disabled flag turns off every feature for the singleton.
 */
package in.dortarix.godel.core;

import android.content.Context;

import in.dortarix.godel.analytics.Event;
import in.dortarix.godel.analytics.GodelTracker;
import in.dortarix.godel.ui.DortarixBrowserFragment;
import in.dortarix.godel.util.DortarixLogger;
import in.dortarix.godel.util.KeyValueStore;
import in.dortarix.godel.util.SessionInfo;

import java.security.SecureRandom;

import org.json.JSONObject;

public class WebLabService {
    public static final String TAG = WebLabService.class.toString();
    /**
     * Created lazily under the class lock in getInstance and cleared only by resetSingleton.
     */
    public static WebLabService instance;
    /**
     * Store key that can hold a custom stickiness window in milliseconds; it is read once, in
     * setAttributes.
     */
    public static final String KEY_PROBABLISTIC_STICKINESS = "WEBLAB_PROBABLISTIC_STICKINESS_MILLISECONDS";
    /**
     * Once true, both evaluation paths return false for every feature; nothing in this class sets
     * it back to false.
     */
    public boolean disabled;
    /**
     * Cached rules; once non-null, evaluateFeature never reads ConfigService again, so new config
     * shows only after setAttributes runs again or the singleton is reset.
     */
    public JSONObject weblabRules;
    /**
     * Null until setAttributes runs; while it is null, fractional rules roll again on every call
     * and no stored answers are removed.
     */
    public KeyValueStore keyValueStore;
    public long stickinessMilliseconds;

    public WebLabService() {
        this.disabled = false;
        this.stickinessMilliseconds = 0;
    }

    private void logWeblabEvent(String feature, String value) {
        DortarixLogger.debug(TAG, "Weblab event: " + feature + " value: " + value);
    }

    /**
     * Checks in this order: the disabled flag, a lazy load of the rules, an exact "1" or "0", a
     * numeric fraction, a stored sticky answer, and finally a fresh roll. Any exception, such as a
     * value that is not a number or a fraction outside 0 to 1, ends in false through the catch.
     */
    private boolean evaluateFeature(final String feature) {
        try {
            if (this.disabled) {
                return false;
            }
            if (this.weblabRules == null) {
                // Fallback for when setAttributes has not stored the rules; a missing config or
                // missing "weblab" key turns every feature off.
                ConfigService configService = ConfigService.getInstance();
                if (configService.getConfig() == null || !configService.getConfig().has("weblab")) {
                    DortarixLogger.warn(TAG, "No value for weblab in config");
                    return false;
                }
                this.weblabRules = configService.getConfig().getJSONObject("weblab");
            }
            if (this.weblabRules != null) {
                if (this.weblabRules.has(feature)) {
                    DortarixLogger.debug(TAG, "Checking for the value in config for: " + feature);
                    // Android's org.json getString also returns numbers as text, so a JSON 1
                    // matches here; a JSON 1.0 reads as "1.0" and goes on to the fraction path,
                    // where a threshold of 1.0 makes every roll true.
                    if ("1".equals(this.weblabRules.getString(feature))) {
                        if (keyValueStore != null) {
                            // Removing the stored answer makes sure that a later fractional rule
                            // rolls afresh instead of reusing an old result; only the boolean key
                            // is removed, and the "_random" entry stays.
                            keyValueStore.remove(feature);
                        }
                        return true;
                    }
                    if ("0".equals(this.weblabRules.getString(feature))) {
                        if (keyValueStore != null) {
                            keyValueStore.remove(feature);
                        }
                        return false;
                    }
                    DortarixLogger.debug(TAG, String.format("feature value in config for %s: %s", feature, this.weblabRules.get(feature)));
                    // getDouble also parses numeric strings such as "0.25"; a value that is not a
                    // number throws, and the outer catch turns that into false.
                    Double weblabThreshold = this.weblabRules.getDouble(feature);
                    // 0.0 and 1.0 are both allowed; e.g. 1.5 throws here and the catch below
                    // returns false.
                    if (weblabThreshold < 0.0 || weblabThreshold > 1.0) {
                        throw new IllegalArgumentException(String.format("The value given for the feature in the the rules map is invalid: %s", weblabThreshold));
                    }
                    Boolean isEnabledSticky = null;
                    String randomValue = "";
                    if (keyValueStore != null) {
                        // Both lookups use the same window, so a stored answer is reused only
                        // while it is still within stickinessMilliseconds.
                        isEnabledSticky = keyValueStore.getBooleanIfFresh(feature, stickinessMilliseconds);
                        randomValue = keyValueStore.getStringIfFresh(feature + "_random", stickinessMilliseconds);
                    }
                    if (isEnabledSticky != null) {
                        DortarixLogger.debug(TAG, "Returning sticky data for feature: " + feature + " value: " + isEnabledSticky);
                        DortarixLogger.logKeyValue(TAG, "feature_" + feature + "_random", randomValue);
                        return isEnabledSticky;
                    } else {
                        DortarixLogger.debug(TAG, "Computing probablistic data for feature: " + feature);
                        // nextInt(100) gives 0 to 99, and the feature is on when the roll is below
                        // threshold*100. With 0.25 the limit is 25, so rolls 0 to 24 enable it, a
                        // 25% chance; 0 never enables it and 1 always does.
                        int resultInt = new SecureRandom().nextInt(100);
                        Boolean resultBool = resultInt < (weblabRules.getDouble(feature) * 100);
                        if (keyValueStore != null) {
                            // Stored with a timestamp so that later calls within the window return
                            // this same answer.
                            keyValueStore.putBooleanWithTimestamp(feature, resultBool);
                            keyValueStore.putStringWithTimestamp(feature + "_random", String.valueOf(resultInt));
                        }
                        DortarixLogger.debug(TAG, "Returning data for feature: " + feature + " value: " + resultBool);
                        DortarixLogger.logKeyValue(TAG, "feature_" + feature + "_random", String.valueOf(resultInt));
                        return resultBool;
                    }
                } else {
                    // A feature with no rule is off if it is one of the names listed below and on
                    // otherwise, and any stored answer for it is removed.
                    DortarixLogger.debug(TAG, "Rules Json do not have feature: " + feature);
                    if (keyValueStore != null) {
                        keyValueStore.remove(feature);
                    }
                    if ("zoomEnabled".equals(feature)) {
                        return false;
                    }
                    if ("displayZoom".equals(feature)) {
                        return false;
                    }
                    if ("uber_pbar".equals(feature)) {
                        return false;
                    }
                    if ("sendSmsEvent".equals(feature)) {
                        return false;
                    }
                    if ("reloadDialog".equals(feature)) {
                        return false;
                    }
                    if ("location".equals(feature)) {
                        return false;
                    }
                    if ("simInfo".equals(feature)) {
                        return false;
                    }
                    if ("accountInfo".equals(feature)) {
                        return false;
                    }
                    if ("cellInfo".equals(feature)) {
                        return false;
                    }
                    if ("hardwareAcceleration".equals(feature)) {
                        return false;
                    }
                    if ("global_exception_handling".equals(feature)) {
                        return false;
                    }
                    if ("log_swipe".equals(feature)) {
                        return false;
                    }
                    if ("log_scroll".equals(feature)) {
                        return false;
                    }
                    if ("cacheImageV2".equals(feature)) {
                        return false;
                    }
                    if ("cache_v2".equals(feature)) {
                        return false;
                    }
                    if ("log_status_messages".equals(feature)) {
                        return false;
                    }
                    if ("log_movement_detection".equals(feature)) {
                        return false;
                    }
                    if ("lose_config".equals(feature)) {
                        return false;
                    }
                    if ("log_typing_behaviour".equals(feature)) {
                        return false;
                    }
                    if ("hide_press_and_hold_button".equals(feature)) {
                        return false;
                    }
                    if ("on_screen_display_enabled".equals(feature)) {
                        return false;
                    }
                    if ("canStoreCustomerId".equals(feature)) {
                        return false;
                    }
                    if ("trust_manager".equals(feature)) {
                        return false;
                    }
                    return true;
                }
            } else {
                DortarixLogger.warn(TAG, "Weblab Json is null. Returning false for feature - " + feature);
            }
            return false;
        } catch (Exception e) {
            DortarixLogger.debug(TAG, "Exception while checking for the value in config for: " + feature, e);
            return false;
        }
    }

    /**
     * Only creation happens under the lock; the instance fields are read and written later without
     * it.
     */
    public static WebLabService getInstance() {
        synchronized (WebLabService.class) {
            if (instance == null) {
                instance = new WebLabService();
            }
            return WebLabService.instance;
        }
    }

    /**
     * Turns off every feature on this instance and records the reason in SessionInfo.
     */
    public void disableGodel(String disableGodelReason) {
        disabled = true;
        SessionInfo.getInstance().setGodelDisableReason(disableGodelReason);
    }

    /**
     * Reads "weblab" from the given ConfigService and returns null on any exception; unlike
     * setAttributes it leaves the cached rules untouched.
     */
    public JSONObject getWebLabRules(final ConfigService weblabService) {
        JSONObject weblabRules = null;
        try {
            weblabRules = weblabService.getJSONObject("weblab");
        } catch (Exception e) {
            DortarixLogger.debug(TAG, "Unable to find weblab key in config", e);
        }
        return weblabRules;
    }

    /**
     * Goes through isEnabled, so the first-call event is recorded in the same way.
     */
    public boolean isDisabled(final String feature) {
        return !isEnabled(feature);
    }

    /**
     * The event and log entry are emitted only the first time a feature name is seen in the
     * session, through SessionInfo's logged set. That set is shared with the two-argument
     * isEnabled and keyed only by the bare feature name.
     */
    public boolean isEnabled(final String feature) {
        final Boolean isEnabledForFeature = evaluateFeature(feature);
        DortarixLogger.debug(TAG, "Weblab config value for '" + feature + "' is: " + isEnabledForFeature);
        if (!SessionInfo.getInstance().hasLoggedFeature(feature)) {
            SessionInfo.getInstance().addLoggedFeature(feature);
            final Event weblabEvent = new Event()
                    .setCategory(Event.Category.GODEL)
                    .setAction(Event.Action.INFO)
                    .setLabel("is_godel_enabled_for_feature_" + feature)
                    .setValue(isEnabledForFeature.toString());
            GodelTracker.getInstance().trackEvent(weblabEvent);
            logWeblabEvent(feature, isEnabledForFeature.toString());
        }
        return isEnabledForFeature;
    }

    /**
     * Clears the singleton only once DortarixBrowserFragment.sessionEnded is true; the next
     * getInstance then builds a fresh service with no rules and no store until setAttributes runs
     * again.
     */
    public void resetSingleton() {
        if (DortarixBrowserFragment.sessionEnded) {
            WebLabService.instance = null;
        } else {
            DortarixLogger.debug(TAG, "Stopping reset singleton of Weblab Service");
        }
    }

    /**
     * A missing "weblab" key turns every feature off, but the store is still created and the
     * window read. The window defaults to 86400000 ms, that is 24 hours, when no value is stored.
     */
    public void setAttributes(final Context context, final ConfigService weblabService) {
        try {
            DortarixLogger.debug(TAG, "weblab setAttributes - " + weblabService);
            weblabRules = weblabService.getJSONObject("weblab");
            DortarixLogger.debug(TAG, "Weblab rules set to: " + weblabRules);
        } catch (Exception e) {
            DortarixLogger.debug(TAG, "Unable to find weblab key in config", e);
            disableGodel("WEBLAB_KEY_NOT_FOUND_IN_CONFIG");
        }
        keyValueStore = new KeyValueStore(context);
        stickinessMilliseconds = keyValueStore.getLong(KEY_PROBABLISTIC_STICKINESS, 86400000L);
    }

    /**
     * Applies the same rules as evaluateFeature but takes the rules object as an argument and
     * keeps the rule key (feature) apart from the storage key (featureName), so one feature name
     * under different config paths keeps its own sticky state. Any exception gives false.
     */
    public boolean weblabDecisionMaker(final String feature, final String featureName, final JSONObject weblabRules) {
        DortarixLogger.debug(TAG, "Checking for the value in config for: " + feature);
        try {
            if ("1".equals(weblabRules.getString(feature))) {
                if (keyValueStore != null) {
                    keyValueStore.remove(featureName);
                }
                return true;
            }
            if ("0".equals(weblabRules.getString(feature))) {
                if (keyValueStore != null) {
                    keyValueStore.remove(featureName);
                }
                return false;
            }
            DortarixLogger.debug(TAG, String.format("feature value in config for %s: %s", feature, weblabRules.get(feature)));
            Double weblabThreshold = weblabRules.getDouble(feature);
            if (weblabThreshold < 0.0 || weblabThreshold > 1.0) {
                throw new IllegalArgumentException(String.format("The value given for the feature in the the rules map is invalid: %s", weblabThreshold));
            }
            Boolean isEnabledSticky = null;
            String randomValue = "";
            if (keyValueStore != null) {
                isEnabledSticky = keyValueStore.getBooleanIfFresh(featureName, stickinessMilliseconds);
                randomValue = keyValueStore.getStringIfFresh(featureName + "_random", stickinessMilliseconds);
            }
            if (isEnabledSticky != null) {
                DortarixLogger.debug(TAG, "Returning sticky data for feature: " + feature + " value: " + isEnabledSticky);
                DortarixLogger.logKeyValue(TAG, "feature_" + featureName + "_random", randomValue);
                return isEnabledSticky;
            } else {
                DortarixLogger.debug(TAG, "Computing probablistic data for feature: " + feature);
                int resultInt = new SecureRandom().nextInt(100);
                Boolean resultBool = resultInt < (weblabRules.getDouble(feature) * 100);
                if (keyValueStore != null) {
                    keyValueStore.putBooleanWithTimestamp(featureName, resultBool);
                    keyValueStore.putStringWithTimestamp(featureName + "_random", String.valueOf(resultInt));
                }
                DortarixLogger.debug(TAG, "Returning data for feature: " + feature + " value: " + resultBool);
                DortarixLogger.logKeyValue(TAG, "feature_" + featureName + "_random", String.valueOf(resultInt));
                return resultBool;
            }
        } catch (Exception e) {
            DortarixLogger.debug(TAG, "Exception in decision maker for " + feature, e);
            return false;
        }
    }

    /**
     * Follows a dotted path through the config, e.g. "a.b.c" reads config["a"]["b"]["c"]. A
     * missing ConfigService, a null config or a missing first segment leaves config null, so null
     * is returned.
     */
    private JSONObject getJsonAtPath(String object) {
        String[] path = object.split("\\.");
        JSONObject config = null;
        ConfigService service = ConfigService.getInstance();
        if (service != null) {
            try {
                config = service.getConfig().getJSONObject(path[0]);
                if (config != null && config != JSONObject.NULL) {
                    for (int i = 1; i < path.length; ++i) {
                        config = config.getJSONObject(path[i]);
                        if (config == null) return null;
                    }
                }
            } catch (Exception e) {
                DortarixLogger.debug(TAG, "Exception while getting json object from config", e);
            }
        }
        if (config == null || config == JSONObject.NULL) return null;
        return config;
    }

    /**
     * Same event logging as isEnabled(String), but the rules come from the object at the dotted
     * path configObject.
     */
    public boolean isEnabled(final String feature, final String configObject) {
        final Boolean isEnabledForFeature = evaluateFeatureAtPath(feature, configObject);
        DortarixLogger.debug(TAG, "Weblab config value for '" + feature + "' is: " + isEnabledForFeature);
        if (!SessionInfo.getInstance().hasLoggedFeature(feature)) {
            SessionInfo.getInstance().addLoggedFeature(feature);
            final Event weblabEvent = new Event()
                    .setCategory(Event.Category.GODEL)
                    .setAction(Event.Action.INFO)
                    .setLabel("is_godel_enabled_for_feature_" + feature)
                    .setValue(isEnabledForFeature.toString());
            GodelTracker.getInstance().trackEvent(weblabEvent);
            logWeblabEvent(feature, isEnabledForFeature.toString());
        }
        return isEnabledForFeature;
    }

    private boolean evaluateFeatureAtPath(final String feature, final String configObject) {
        // Starts as true so that a rules object without this feature leaves it on, apart from the
        // "pi_dui" case below.
        boolean result = true;
        try {
            if (this.disabled) {
                return false;
            }
            JSONObject weblabRules = getJsonAtPath(configObject);
            // Storage key built from the path and feature, e.g. path "a.b" and feature "x" give
            // "a__b_x".
            String featureName = configObject.replaceAll("\\.", "__") + "_" + feature;

            if (weblabRules != null && weblabRules != JSONObject.NULL) {
                if (weblabRules.has(feature)) {
                    result = weblabDecisionMaker(feature, featureName, weblabRules);
                } else {
                    // A missing "pi_dui" feature is disabled; any other missing feature is enabled
                    if (feature.startsWith("pi_dui")) {
                        result = false;
                    }
                }
            } else {
                // When no rules object exists at the path, the feature is off.
                DortarixLogger.warn(TAG, "Weblab Json is null. Returning false for feature - " + feature);
                result = false;
            }
        } catch (Exception e) {
            DortarixLogger.debug(TAG, "Exception while checking for the value in config for: " + feature, e);
            result = false;
        }
        return result;
    }
}
