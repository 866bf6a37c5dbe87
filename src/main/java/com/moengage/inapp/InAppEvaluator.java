/*
 * Decides whether in-app campaigns may be displayed now. getEligibleCampaignFromList walks a
 * campaign list in its given order. It runs isCampaignEligibleForDisplay on each campaign, using
 * the current activity name from InAppController, and stops at the first that returns SUCCESS.
 * Failures, and the campaigns left after the winner, are reported to StatsLogger. The per-campaign
 * check is a fixed chain of tests, and the first test that fails decides the returned status code.
 * isServerSyncRequired is a separate time check against the last sync.
 */
package com.moengage.inapp;

import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import com.moengage.core.SdkConfig;
import com.moengage.inapp.model.InAppGlobalState;
import com.moengage.inapp.model.enums.EvaluationStatusCode;
import com.moengage.inapp.model.meta.CampaignMeta;
import com.moengage.inapp.model.meta.CampaignState;
import com.moengage.inapp.model.meta.InAppCampaign;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Used to evaluate a campaign and check if it should be shown or not based on different conditions.
 *
 */

public class InAppEvaluator {
    public static final String TAG = "InApp_4.2.02_InAppEvaluator";

    /**
     * Return true if in-app message can be shown on the activity name passed
     * false if not
     *
     * @param activityName Name of the activity
     * @param inAppFilterList the opted out activity list, which specifies the activities where the
     *                         in-apps are prohibited from showing.
     *                         If null, in-app can be shown on all activities.
     * @return boolean
     */
    public boolean canShowInAppOnActivity(String activityName, List<String> inAppFilterList) {
        // A null filter list blocks nothing; otherwise List.contains does an exact, case-sensitive
        // equals match on the activity name.
        if(inAppFilterList != null && inAppFilterList.contains(activityName)) {
            Logger.e(TAG + " canShowInAppOnActivity() : reason: in-app blocked on screen. Screen Name: " + activityName);
            return false;
        }
        return true;
    }

    /**
     * Returns an eligible campaign from the passed campaign list.
     * @param inAppList the management in-app list.
     * @param globalState the common global state for which the evaluation is done.
     * @param contextList the context list which was passed to the current activity.
     * @return Campaign if there is an evaluate-able campaign else null
     */
    public InAppCampaign getEligibleCampaignFromList(List<InAppCampaign> inAppList, final InAppGlobalState globalState, List<String> contextList) {
        // Every campaign in the list is reported as attempted before any is evaluated, including
        // those that will end up not prioritized.
        StatsLogger.getInstance().logCampaignAttempted(inAppList);

        InAppCampaign eligibleInAppCampaign = null;
        // i is declared outside the loop so that after the break it still holds the index of the
        // winning campaign.
        int i = 0;
        for (; i < inAppList.size(); i++) {
            InAppCampaign inAppCampaign = inAppList.get(i);
            // The activity name is read from InAppController again for each campaign rather than
            // once before the loop.
            EvaluationStatusCode evaluationStatusCode = isCampaignEligibleForDisplay(inAppCampaign, contextList, InAppController.getInstance().getCurrentActivityName(), globalState);

            if (evaluationStatusCode == EvaluationStatusCode.SUCCESS) {
                eligibleInAppCampaign = inAppCampaign;
                break;
            } else {
                // Campaigns before the winner each get their own failure code. If none succeeds,
                // every campaign is reported here and null is returned, as it also is for an empty
                // list.
                StatsLogger.getInstance().logPriorityStageFailure(inAppCampaign, evaluationStatusCode);
            }
        }

        // Log all campaigns after eligible campaign as "Campaign not prioritized" only if any eligible campaign found.
        if (eligibleInAppCampaign != null) {
            // Example: with four campaigns where index 1 succeeds, index 0 was reported as a
            // failure and the loop broke with i = 1. Indices 2 and 3 are then marked with the
            // higher-priority code.
            int eligibleCampaignPosition = i + 1;
            // One timestamp is taken for all of them, so every skipped campaign is recorded with
            // the same time.
            String currentTime = MoEUtils.currentISOTime();
            for (int j = eligibleCampaignPosition; j < inAppList.size(); j++) {
                InAppCampaign inAppCampaign = inAppList.get(j);
                StatsLogger.getInstance().updateStatForCampaign(inAppCampaign.campaignMeta.campaignId, currentTime, StatsLogger.PRIORITY_STAGE_HIGHER_PRIORITY_CAMPAIGN_AVAILABLE);
            }
        }
        return eligibleInAppCampaign;
    }

    /**
     * Evaluates a campaign and checks if the campaign can be evaluated or not
     * @param inAppCampaign the campaign for which the evaluation is to be done.
     * @param contextList the context list which was passed to the current activity.
     * @param activityName the name of the current activity.
     * @param globalState the common global state for which the evaluation is done.
     * @return EvaluationStatusCode.SUCCESS if the campaign can be evaluated, corresponding error codes if can't be evaluated.
     */
    public EvaluationStatusCode isCampaignEligibleForDisplay(InAppCampaign inAppCampaign, List<String> contextList, String activityName, InAppGlobalState globalState) {
        CampaignMeta campaignMeta = inAppCampaign.campaignMeta;
        CampaignState campaignState = inAppCampaign.campaignState;

        Logger.v(TAG + " isCampaignEligibleForDisplay() : Evaluating campaign: " + campaignMeta.campaignId + "\n Campaign meta: " + campaignMeta + "\n Campaign state: " + campaignState);

        // Checks run in this order and return on the first failure, so a campaign failing several
        // tests reports only the earliest; reordering them changes which status code and stat the
        // caller records. The opt-out list comes from SdkConfig, so this test gives the same
        // answer for every campaign in one list.
        if (!canShowInAppOnActivity(activityName, SdkConfig.getConfig().inAppOptOutList)) {
            Logger.e(TAG + " isCampaignEligibleForDisplay() : Cannot show campaign: " + campaignMeta.campaignId
                    + "reason: in-app blocked on screen.");
            return EvaluationStatusCode.BLOCKED_ON_SCREEN;
        }
        Logger.v(TAG + " isCampaignEligibleForDisplay() : InApp Blocked on screen check passed.");

        // Strict comparison: with lastShowTime 1000 and globalDelay 500, a device time of 1499
        // fails and 1500 passes. A campaign whose frequency capping sets ignoreGlobalDelay skips
        // this test entirely.
        if (globalState.lastShowTime + globalState.globalDelay > globalState.currentDeviceTime) {
            if(!campaignMeta.deliveryControl.frequencyCapping.ignoreGlobalDelay) {
                Logger.e(TAG + " isCampaignEligibleForDisplay() : Cannot show campaign: " + campaignMeta.campaignId
                        + "reason: global delay failure");
                return EvaluationStatusCode.GLOBAL_DELAY;
            }
        }
        Logger.v(TAG + " isCampaignEligibleForDisplay() : Global minimum delay check passed.");

        // Don't continue if campaign is already expired.
        if (campaignMeta.expiryTime < globalState.currentDeviceTime) {
            Logger.e(TAG + " isCampaignEligibleForDisplay() : Cannot show campaign: " + campaignMeta.campaignId
                    + "reason: campaign expired");
            return EvaluationStatusCode.EXPIRY;
        }
        Logger.v(TAG + " isCampaignEligibleForDisplay() : Campaign expiry check passed.");

        // Don't continue if campaign's screenName and current screen are not same
        String showOnScreenName = campaignMeta.displayControl.rules.screenName;
        // A null screen name means the campaign may show on any screen; otherwise it must equal
        // the activity name exactly.
        if (showOnScreenName != null && !showOnScreenName.equals(activityName)) {
            Logger.e(TAG + " isCampaignEligibleForDisplay() : Cannot show campaign: " + campaignMeta.campaignId
                    + "reason: cannot show in-app on this screen");
            return EvaluationStatusCode.INVALID_SCREEN;
        }
        Logger.v(TAG + " isCampaignEligibleForDisplay(): Show only in screen check has passed ");

        // Context check
        Set<String> showOnContext = campaignMeta.displayControl.rules.context;
        // A null or empty campaign context means no context restriction. Otherwise at least one
        // entry of contextList must be in the campaign's set, and a null or empty contextList
        // fails with INVALID_CONTEXT. Example: campaign context {a, b} with contextList [c, b]
        // matches.
        if (showOnContext != null && !showOnContext.isEmpty()) {
            if(contextList == null) {
                return EvaluationStatusCode.INVALID_CONTEXT;
            }
            boolean isContextMatched = false;
            Set<String> campaignContext = campaignMeta.displayControl.rules.context;

            // The loop visits the whole list even after a match; only whether any match occurred
            // matters.
            Iterator<String> contextIterator = contextList.iterator();
            while (contextIterator.hasNext()) {
                if (campaignContext.contains(contextIterator.next())) {
                    isContextMatched = true;
                }
            }
            if (!isContextMatched) {
                Logger.e(TAG + " isCampaignEligibleForDisplay() : Cannot show campaign: " + campaignMeta.campaignId
                        + "reason: current contextList not as");
                return EvaluationStatusCode.INVALID_CONTEXT;
            }
        }
        Logger.v(TAG + " isCampaignEligibleForDisplay(): Context check has passed.");

        // Don't continue if persistent = false && campaign already clicked
        if (!campaignMeta.deliveryControl.persistent && campaignState.isClicked) {
            Logger.e(TAG + " isCampaignEligibleForDisplay() : Cannot show campaign: " + campaignMeta.campaignId
                    + "reason: already clicked and campaign is not persistent");
            return EvaluationStatusCode.PERSISTENT;
        }
        Logger.v(TAG + " isCampaignEligibleForDisplay(): Persistent check passed.");

        long maxShowCount = campaignMeta.deliveryControl.frequencyCapping.maxCount;
        // A maxCount of zero or less means no cap. Example: maxCount 3 with showCount 3 fails,
        // while showCount 2 passes.
        if (maxShowCount > 0 && campaignState.showCount >= maxShowCount) {
            Logger.e(TAG + " isCampaignEligibleForDisplay() : Cannot show campaign: " + campaignMeta.campaignId
                    + "reason: already shown max times");
            return EvaluationStatusCode.MAX_COUNT;
        }
        Logger.v(TAG + " isCampaignEligibleForDisplay(): Max count check passed.");

        // Per-campaign delay uses the same strict test as the global delay, but against this
        // campaign's lastShowTime and minimumDelay. This test has no ignore flag.
        if (campaignState.lastShowTime + campaignMeta.deliveryControl.frequencyCapping.minimumDelay > globalState.currentDeviceTime) {
            Logger.e(TAG + " isCampaignEligibleForDisplay() : Cannot show campaign: " + campaignMeta.campaignId
                    + "reason: minimum delay between same campaign");
            return EvaluationStatusCode.CAMPAIGN_DELAY;
        }
        Logger.v(TAG + " isCampaignEligibleForDisplay(): Minimum delay between same campaign check passed.");

        return EvaluationStatusCode.SUCCESS;
    }

    /**
     * Checks whether a server sync call has to be made or not.
     * @param globalDelay the global delay.
     * @param currentDeviceTime the current device time.
     * @param lastSyncTime the lastSyncTime.
     * @param checkGlobalDelay boolean to check for global delay for either performing a server sync or dequeueing
     * @return boolean value for required or not required
     */

    public boolean isServerSyncRequired(final long globalDelay, final long currentDeviceTime, final long lastSyncTime, boolean checkGlobalDelay) {
        // Unlike the global delay test in isCampaignEligibleForDisplay, this uses >=, so the
        // boundary counts as still waiting. With lastSyncTime 1000 and globalDelay 500, time 1500
        // returns false and 1501 returns true. When checkGlobalDelay is false the result is always
        // true.
        if (checkGlobalDelay && lastSyncTime + globalDelay >= currentDeviceTime) {
            return false;
        } else {
            return true;
        }
    }

}
