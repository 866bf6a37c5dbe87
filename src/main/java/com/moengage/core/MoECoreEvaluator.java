/*
 * Stateless boolean checks used elsewhere to make decisions: whether the current time falls inside
 * a campaign's daily time window, whether a session's traffic source may still be set, whether the
 * source changed, whether an event counts as interactive, whether a unique id passes server
 * patterns, whether a screen may be tracked, and whether a session has expired. Every method reads
 * only its arguments and static helpers. Nothing is shared between calls, so any instance gives
 * the same answers.
 */
package com.moengage.core;

import com.moengage.core.model.TrafficSource;
import com.moengage.core.model.UserSession;

import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class MoECoreEvaluator {

    public static final String TAG = "Core_MoECoreEvaluator";

    /**
     * Times are encoded as HHMM: a start of 2230 gives 22 h 30 min. An input of -1 on either end,
     * both values at 0, or two equal values always return false. When the start hour is later than
     * the expiry hour, the window wraps past midnight. For example, with 2200 to 0600, hour 23 and
     * hour 3 both return true, and hour 12 falls through to false.
     */
    public boolean canShowCampaignNow(long startTime, long expiry, int hour, int minute) {

        if (expiry == -1 || startTime == -1) {
            return false;
        }

        if (startTime == 0 && expiry == 0) {
            return false;
        }

        if (expiry == startTime) {
            return false;
        }

        int startHours = 0;
        int startMin = 0;

        int expiryHours = 0;
        int expiryMin = 0;

        if (startTime != 0) {
            // The cast applies to startTime before the division; 2230 / 100 = 22 and 2230 % 100 =
            // 30.
            startHours = (int) startTime / 100;
            startMin = (int) startTime % 100;
        }

        if (expiry != 0) {
            expiryHours = (int) expiry / 100;
            expiryMin = (int) expiry % 100;
        }


        if (startHours > expiryHours) {
            // Inside a wrapping window, any hour strictly after the start hour or strictly before
            // the expiry hour is shown without a minute check.
            if (startHours < hour || expiryHours > hour) {
                return true;
            }
            // On the start or the end hour, the minute decides the result; with a start of 2230,
            // hour 22 at minute 15 returns false.
            if (startHours == hour) {
                if (minute >= startMin) {
                    return true;
                } else {
                    return false;
                }
            } else if (expiryHours == hour) {
                if (minute <= expiryMin) {
                    return true;
                } else {
                    return false;
                }
            }

        } else if (startHours < expiryHours) {
            if (hour > startHours && hour < expiryHours) {
                return true;
            }
            if (startHours == hour) {
                if (minute >= startMin) {
                    return true;
                } else {
                    return false;
                }
            } else if (expiryHours == hour) {
                if (minute <= expiryMin) {
                    return true;
                } else {
                    return false;
                }
            }

        } else if (startHours == expiryHours) {
            // When both ends are in the same hour, only that hour qualifies: for 1015 to 1045,
            // hour 10 at minute 30 returns true.
            if (hour != startHours) {
                return false;
            }
            if (minute >= startMin && minute <= expiryMin) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Returns true only when the session exists, has no traffic source yet, and started under 4
     * whole seconds ago.
     */
    public boolean canUpdateSourceInCurrentSession(UserSession session, long currentTimeInSeconds) {

        if (session == null) {
            return false;
        }

        if (!TrafficSource.isEmpty(session.trafficSource)) {
            return false;
        }

        // getTime() is in milliseconds and the difference is divided by 1000, so the argument must
        // be in milliseconds, whatever its name says.
        long sessionStartTimeSeconds = ISO8601Utils.parse(session.startTime).getTime();

        long timeDiffInSec = (currentTimeInSeconds - sessionStartTimeSeconds) / 1000;

        // Integer division truncates: a start at t and a current time of t + 3999 ms gives 3,
        // which is allowed, while t + 4000 gives 4 and returns false.
        if (timeDiffInSec > 3) {
            return false;
        }
        return true;
    }

    /**
     * A missing new source with an existing current source counts as a change, but a new source
     * with no current source does not. When both are present, the result is decided by equals.
     */
    public boolean hasSourceChanged(TrafficSource newSource, TrafficSource currentSource) {
        if (TrafficSource.isEmpty(newSource) && TrafficSource.isEmpty(currentSource)) {
            return false;
        }

        if (TrafficSource.isEmpty(newSource) && !TrafficSource.isEmpty(currentSource)) {
            return true;
        }

        if (!TrafficSource.isEmpty(newSource) && TrafficSource.isEmpty(currentSource)) {
            return false;
        }

        return !newSource.equals(currentSource);
    }

    /**
     * The argument is parsed as JSON object text, not as a plain name. The method returns false
     * only when key "N_I_E" holds the integer 0. A missing key, any other number, or text that
     * fails to parse is logged and returns true.
     */
    public boolean isInteractiveEvent(String eventName) {
        try {
            JSONObject interactiveEventsFormat = new JSONObject(eventName);

            if (interactiveEventsFormat.has("N_I_E")) {
                int eventValue = interactiveEventsFormat.getInt("N_I_E");
                return (eventValue == 0);
            }

        } catch (Exception e) {
            Logger.e(TAG + " isInteractiveEvent() : Exception: ", e);
        }

        return true;
    }


    /**
     * @param uniqueIdRegExpressions list of regular expressions provided by server
     * @param uniqueId               device id to check against server rules
     * @return true if device id is valid
     */
    public boolean isValidUniqueId(List<String> uniqueIdRegExpressions, String uniqueId) {
        // A null list accepts every id, and so does an empty one. Pattern.matches must match the
        // whole id, and one matching pattern rejects it. If an exception is thrown, such as an
        // invalid pattern, it is logged, the remaining patterns are skipped, and the id is
        // accepted.
        if (uniqueIdRegExpressions == null) {
            return true;
        }

        try {
            for (String pattern : uniqueIdRegExpressions) {
                // REGEX used to match UUID, if match found, it is not valid
                if (Pattern.matches(pattern, uniqueId)) {
                    return false;
                }
            }
        } catch (Exception e) {
            Logger.e(TAG + " isValidUniqueId() : Exception: ", e);
        }
        return true;
    }

    /**
     * Evaluates if the screen name should be tracked considering server's blacklisted screen names
     *
     * @param screenName   name of screen
     * @param blackListSet set of screen names that should not be tracked
     * @return returns if screen name should be tracked
     */
    public boolean shouldTrackScreenName(String screenName, List<String> blackListSet) {
        // if payload doesn't has any blacklist screen names(consequently null), none of the
        // screens will be blacklisted.
        if (blackListSet == null || blackListSet.isEmpty()) {
            return true;
        }
        // contains compares with equals, so matching is exact and case-sensitive.
        return !blackListSet.contains(screenName);
    }

    /**
     * Evaluates if the session has expired or not
     *
     * @param lastSessionTime
     * @param sessionExpiryDelay
     * @param currentTime
     * @return true,if session has expired
     */
    public boolean hasSessionExpired(long lastSessionTime, long sessionExpiryDelay, long currentTime) {
        // A strict comparison: with lastSessionTime 1000 and delay 500, a current time of 1500 is
        // not expired but 1501 is. All three values must use the same unit.
        return lastSessionTime + sessionExpiryDelay < currentTime;
    }
}
