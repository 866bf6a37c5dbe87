/*
 * Stateless decision rules for real-time triggers. It answers whether a sync is due, whether an
 * event name is a trigger, whether a campaign may be shown now, and whether it may be shown
 * offline given the DND window. Callers pass in the times (in the same unit as the delay
 * constants) and the current hour and minute.
 */
package com.moengage.rtt.internal;

import com.moengage.core.internal.MoECoreEvaluator;
import com.moengage.core.internal.logger.Logger;
import com.moengage.rtt.internal.model.DndTime;
import com.moengage.rtt.internal.model.TriggerCampaign;

import java.util.Set;

import org.json.JSONObject;

import unnamed.Checks;

public final class Evaluator {

    private final String tag = "RTT_1.2.00_Evaluator";

    /**
     * The comparison is strictly later. With lastShowTime 1000 and minimumDelay 500, a timeNow of
     * 1500 gives false and 1501 gives true.
     */
    public final boolean shouldShowTrigger(long lastShowTime, long minimumDelay, long timeNow) {
        return (lastShowTime + minimumDelay) < timeNow;
    }

    public final boolean isRttEvent$realtime_trigger_release(Set<String> triggerEvents, String eventName) {

        Checks.checkNotNullParameter(triggerEvents, "triggerEvents");
        Checks.checkNotNullParameter(eventName, "eventName");
        return triggerEvents.contains(eventName);
    }

    public final boolean isSyncRequired$realtime_trigger_release(boolean shouldSyncOnAppOpen, long lastSyncTime, long currentTime) {

        // Always true when app-open syncing is off. Otherwise, with lastSyncTime 0, a currentTime
        // of 900001 gives true because 0 + 900000 < 900001.
        return !shouldSyncOnAppOpen || (lastSyncTime + ConstantsKt.MINIMUM_SYNC_DELAY) < currentTime;
    }

    public final boolean canShowCampaignOffline$realtime_trigger_release(TriggerCampaign message, DndTime dndTime, int hours, int minutes) {

        Checks.checkNotNullParameter(message, "message");
        Checks.checkNotNullParameter(dndTime, "dndTime");
        // All three conditions must hold: a non-empty payload, the offline delivery flag set, and
        // isDNDActive returning false.
        return !isPayloadEmpty(message) &&
                message.getDeliveryControls().getShouldShowOffline() &&
                !isDNDActive$realtime_trigger_release(dndTime, hours, minutes);
    }

    private boolean isPayloadEmpty(TriggerCampaign campaign) {
        JSONObject notificationPayload = campaign.getNotificationPayload();
        // A null payload or a JSON object with no keys both count as empty.
        return !(notificationPayload != null &&
                notificationPayload.length() != 0);
    }

    public final boolean isDNDActive$realtime_trigger_release(DndTime dndTime, int hours, int minutes) {
        Checks.checkNotNullParameter(dndTime, "dndTime");
        // The result is exactly MoECoreEvaluator.canShowCampaignNow for the DND start and end and
        // the given hour and minute.
        return new MoECoreEvaluator().canShowCampaignNow(
                dndTime.getStartTime(), dndTime.getEndTime(), hours, minutes);
    }

    /**
     * Checks run in a fixed order and the first failure logs and returns false. The order is type,
     * then expiry or status, then staleness, then recent-show delay, then show count.
     */
    public final boolean canShowTriggerMessage$realtime_trigger_release(TriggerCampaign campaign, long lastSyncTime, long currentTime) {

        Checks.checkNotNullParameter(campaign, "campaign");
        if (!Checks.areEqual(campaign.getCampaignType(), ConstantsKt.CAMPAIGN_TYPE_GENERAL)){
            Logger.i(tag + " canShowTriggerMessage() : " + campaign.getCampaignId() +
                    " is not of type general. Cannot show");
            return false;
        }

        if(campaign.getExpiry() < currentTime || !Checks.areEqual(campaign.getStatus(), ConstantsKt.CAMPAIGN_STATUS_ACTIVE)) {
            Logger.i(tag + " canShowTriggerMessage() : " + campaign.getCampaignId() +
                    " is no longer active cannot show");
            return false;
        }

        // A campaign counts as stale once maxSyncDelay has passed since the last sync. A
        // lastSyncTime of 0 skips this check.
        if(campaign.getDeliveryControls().getMaxSyncDelay() + lastSyncTime < currentTime &&
                lastSyncTime != 0) {
            Logger.i(tag + " canShowTriggerMessage() : " + campaign.getCampaignId() +
                    " has not been updated in a while. Cannot show without update");
            return false;
        }

        // Equal times pass. With minimumDelay 100 and lastShowTime 900, a currentTime of 1000 is
        // allowed.
        if(campaign.getDeliveryControls().getMinimumDelay() + campaign.getState().getLastShowTime() >
                currentTime) {
            Logger.i(tag + " canShowTriggerMessage() : " + campaign.getCampaignId() +
                    " was shown recently. Cannot show now");
            return false;
        }

        // For example, a maxShowCount of 3 with a showCount of 3 blocks the campaign; the infinite
        // sentinel removes the cap.
        if(campaign.getDeliveryControls().getMaxShowCount() != ConstantsKt.MAX_SHOW_COUNT_INFINITE &&
                campaign.getDeliveryControls().getMaxShowCount() <= campaign.getState().getShowCount()) {
            Logger.i("canShowTriggerMessage() : " + campaign.getCampaignId() +
                    " has been shown maximum number of times. Cannot be shown again");
            return false;
        }
        return true;
    }
}
