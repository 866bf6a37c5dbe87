/*
 * Decides per analytics event whether it is logged and whether its value is hashed first, using
 * the logging_config object from ConfigService. getLogEvent finds rules by looking for a config
 * key that appears inside the event label, and falls back to built-in defaults when none matches.
 * When the rules say so, it replaces the value with its hash, then samples the event using the
 * rule's "value" fraction. It returns null when an event should be dropped. The config is loaded
 * lazily and kept in loggingConfig, and it is loaded again on every lookup while it is still
 * missing.
 */
package in.dortarix.godel.core;

import in.dortarix.godel.analytics.Event;
import in.dortarix.godel.ui.DortarixBrowserFragment;
import in.dortarix.godel.util.EncryptionHelper;
import in.dortarix.godel.util.DortarixLogger;

import java.security.SecureRandom;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class LoggingUtil {
    public final String TAG = LoggingUtil.class.getName();

    public JSONObject loggingConfig = null;

    public static LoggingUtil instance;

    public static LoggingUtil getInstance() {
        // The lock is taken on WebLabService.class, not on this class, so creating the instance
        // waits on any other code that holds that lock.
        synchronized(WebLabService.class) {
            if(instance == null) instance = new LoggingUtil();
            return instance;
        }
    }

    /**
     * An event with no label is returned unchanged. If the config is missing or a rule lookup
     * fails, the default rules apply. Hashing happens before sampling, so the value is changed
     * even when the event is then dropped. Any exception drops the event.
     */
    public Event getLogEvent(Event e) {
        try {
            if(e.getLabel() != null) {
                JSONObject rules = getRulesForEvent(e.getLabel());
                if(rules != null) {
                    if(rules.optBoolean("logHashed", false) && e.getValue() != null)
                        e.setValue(EncryptionHelper.getInstance().hash(e.getValue()));
                    // The "value" key is read as a fraction, and it counts as 0 when missing,
                    // which drops the event.
                    if(shouldLog(rules.optDouble("value", 0)))
                        return e;
                    else
                        return null;
                }
            }
            return e;
        } catch (Exception ex) {
            DortarixLogger.logException(TAG, "Error in getLogEvent ", ex);
            return null;
        }
    }

    public void resetSingleton() {
        if(DortarixBrowserFragment.resetSingletonsEnabled)
            instance = null;
        else {
            DortarixLogger.logDebug(TAG, "Stopping reset singleton of Logging Util");
        }
    }

    private JSONObject getRulesForEvent(String eventName) {
        try {
            if(loggingConfig == null) {
                loadConfig();
                if(loggingConfig == null)
                    return getDefaultRules(eventName);
            }
            // The first key, in the order the config yields them, that appears inside the event
            // name wins. For example, with keys "otp" and "otp_fill", the event "otp_fill_done"
            // matches whichever key comes first.
            Iterator<String> rules = loggingConfig.keys();
            while (rules.hasNext()) {
                String rule = rules.next();
                if(eventName.contains(rule))
                    return loggingConfig.getJSONObject(rule);
            }
            // A JSONException caught below, such as a matched key whose value is not an object,
            // also gives the default rules.
            return getDefaultRules(eventName);
        } catch(JSONException e) {
            DortarixLogger.logException(TAG, "Error while getting rules for event " + eventName, e);
            return getDefaultRules(eventName);
        }
    }

    /**
     * Exactly 1 always logs and exactly 0 never logs. Any other value picks 0 to 99 at random and
     * logs when that number is below the fraction times 100. For example, 0.25 logs for the 25
     * values 0 to 24, about 25%. A value above 1 always logs, and a negative value never logs.
     */
    private boolean shouldLog(double distributionPercentage) {
        if(distributionPercentage == 1)
            return true;
        else if(distributionPercentage == 0)
            return false;
        else {
            SecureRandom sr = new SecureRandom();
            int val = sr.nextInt(100);
            if(val < distributionPercentage*100)
                return true;
            else
                return false;
        }
    }

    private void loadConfig() {
        try {
            // On failure loggingConfig stays null, so getRulesForEvent falls back to the default
            // rules.
            loggingConfig = ConfigService.getInstance().getJSONObject("logging_config");
        } catch (Exception e) {
            DortarixLogger.logException(TAG, "Unable to find logging key in config", e);
        }
    }

    private JSONObject getDefaultRules(String eventName) {
        try {
            // Labels containing "account_info" are hashed and given a fraction of 0.0, so with no
            // config rule for them they are always dropped. Every other label defaults to unhashed
            // at 1, which means always logged.
            if (eventName.contains("account_info")) {
                JSONObject defaultRules = new JSONObject();
                defaultRules.put("logHashed", true);
                defaultRules.put("value", 0.0);
                return defaultRules;
            } else {
                JSONObject defaultRules = new JSONObject();
                defaultRules.put("logHashed", false);
                defaultRules.put("value", 1);
                return defaultRules;
            }
        } catch(JSONException e) {
            DortarixLogger.logException(TAG, "Error while getting default rules ", e);
            return null;
        }
    }
}
