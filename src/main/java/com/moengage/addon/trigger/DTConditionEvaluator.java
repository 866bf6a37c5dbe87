/*
 * Holds stateless checks that gate device-trigger campaigns: a global cool-down, trigger-set
 * membership, a DND window test delegated to the core evaluator, a payload emptiness test and a
 * per-campaign eligibility test. No method keeps state, so a fresh instance can be created per
 * use, as the show task does.
 */
package com.moengage.addon.trigger;

import com.moengage.core.Logger;
import com.moengage.core.MoECoreEvaluator;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * This class will be used to evaluate conditions for device trigger message
 */
public class DTConditionEvaluator {
    public static final String TAG = DTConstants.MODULE_TAG + "DTConditionEvaluator";

    /**
     * Check if the SDK should show a device trigger.
     *
     * @param lastShowTime  The Last time when a device trigger was shown.
     * @param minimumDelay  The minimum delay between two device triggers.
     * @param currentTime   The current time.
     * @return {@code true} if the SDK can show a device trigger.
     *     {@code false} otherwise.
     */
    public boolean shouldShowTrigger(long lastShowTime, long minimumDelay, long currentTime) {
        // Strict comparison: with lastShowTime 1000 and minimumDelay 500, currentTime 1500 returns
        // false and 1501 returns true. A lastShowTime of 0 lets any currentTime above minimumDelay
        // pass.
        return (lastShowTime + minimumDelay < currentTime);
    }

    /**
     * Check if the event is a device trigger event.
     *
     * @param triggerEvents The set of all device trigger events.
     * @param eventName     The name of the event to validate.
     * @return {@code true} if the event is a device trigger event.
     *      {@code false} otherwise.
     */
    public boolean isDTEvent(HashSet<String> triggerEvents, String eventName) {
        // A null set yields false rather than throwing, so every event is then treated as a
        // non-trigger; matching is exact String equality.
        return triggerEvents != null
                && triggerEvents.contains(eventName);
    }

    /**
     * Checks if the current time is a valid time to show a campaign in context of DND.
     *
     * @return {@code true} if the SDK can show a device trigger.
     *     {@code false} otherwise.
     */
    public boolean isDNDActive(long dndStartTime, long dndEndTime, int startTime, int currentTime) {
        // Passes the four values straight to MoECoreEvaluator.canShowCampaignNow and returns its
        // answer unchanged, building a new evaluator on each call.
        return (new MoECoreEvaluator()).canShowCampaignNow(dndStartTime, dndEndTime, startTime, currentTime);
    }

    /**
     * Checks if the fetched campaign payload is empty.
     * @param triggerMessage the device trigger message.
     * @return {@code true} if the payload is empty.
     */
    public boolean isPayloadEmpty(TriggerMessage triggerMessage) {
        JSONObject payload = triggerMessage.payload;
        // A payload object with no keys counts as empty, the same as a missing one.
        return payload == null || payload.length() == 0;
    }

    /**
     * Checks if the fetched campaign can be shown.
     *
     * @param triggerMessage the campaign payload as a {@link TriggerMessage}.
     * @param lastSyncTime The last sync time of the triggers campaigns.
     * @param currentTime The current time in milliseconds.
     * @return {@code true} when the campaign can be shown. {@code false} otherwise
     */
    public boolean canShowTriggerMessage(TriggerMessage triggerMessage, long lastSyncTime, long currentTime) {
        // Checks run in a fixed order and the first failure returns false, so only one reason is
        // logged per call.
        if (!triggerMessage.campaignType.equals(DTConstants.CAMPAIGN_TYPE_GENERAL)) {
            Logger.e(TAG + " canShowTriggerMessage()" + " : " + triggerMessage.campaignId
                    + " is not of type general. Cannot show");
            return false;
        } else if (!triggerMessage.state.isActive
                || triggerMessage.rules.expiryTime < currentTime) {
            Logger.e(TAG + " canShowTriggerMessage()" + " : " + triggerMessage.campaignId
                    + " is no longer active cannot show");
            return false;
        } else if (lastSyncTime + triggerMessage.rules.maxSyncDelay < currentTime
                && lastSyncTime != 0L) {
            Logger.e(TAG + " canShowTriggerMessage()" + " : " + triggerMessage.campaignId
                    + " has not been updated in a while. Cannot show without update");
            return false;
        } else if (triggerMessage.rules.minimumDelay + triggerMessage.state.lastShowTime > currentTime) {
            Logger.e(TAG + " canShowTriggerMessage()" + " : " + triggerMessage.campaignId
                    + " was shown recently. Cannot show now");
            return false;
        } else if (triggerMessage.rules.maxCount != -9090909L
                && triggerMessage.rules.maxCount <= triggerMessage.state.showCount) {
            // -9090909 marks a campaign without a show limit
            Logger.e(TAG + "canShowTriggerMessage()" + " : " + triggerMessage.campaignId
                    + " has been shown maximum number of times. Cannot be shown again");
            return false;
        } else {
            return true;
        }
    }
}
