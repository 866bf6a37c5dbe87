/*
 * Decides which in-app campaign, if any, may be shown right now. getEligibleCampaignFromList walks
 * a list in order, runs each campaign through isCampaignEligibleForDisplay and stops at the first
 * SUCCESS, reporting every outcome to the shared StatsLogger. The eligibility check compares a
 * campaign's meta and state against the global state, the current screen, the orientation and the
 * app context, and returns the status code of the first rule that fails. isServerSyncRequired is a
 * separate time check that decides whether campaigns must be fetched again.
 */
package com.moengage.inapp.internal;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.utils.MoEUtils;
import com.moengage.inapp.internal.model.InAppGlobalState;
import com.moengage.inapp.internal.model.enums.EvaluationStatusCode;
import com.moengage.inapp.internal.model.meta.CampaignMeta;
import com.moengage.inapp.internal.model.meta.CampaignState;
import com.moengage.inapp.internal.model.meta.InAppCampaign;

import java.util.List;
import java.util.Set;

public class InAppEvaluator {
    private static final String TAG = "InApp_5.2.3_InAppEvaluator";

    /**
     * A null opt-out set blocks nothing; otherwise the screen is blocked only when the set holds
     * an exact match.
     */
    public boolean canShowInAppOnActivity(String currentScreen, Set<String> optedOutActivities) {
        if (optedOutActivities != null && optedOutActivities.contains(currentScreen)) {
            Logger.i(TAG + " canShowInAppOnActivity() : reason: in-app blocked on screen. Screen Name: "
                    + currentScreen);
            return false;
        }
        return true;
    }

    public InAppCampaign getEligibleCampaignFromList(List<InAppCampaign> campaignList, InAppGlobalState globalState,
                                                     List<String> currentContext, int currentOrientation) {
        // Every campaign in the list is counted as attempted before evaluation starts, including
        // those never reached after a match.
        InAppDelegator.INSTANCE.getStatsLoggerForInstance().logCampaignAttempted(campaignList);
        InAppCampaign appCampaign = null;
        int selectedIndex = -1;
        // Campaigns are checked in list order, so earlier entries win; each campaign that fails
        // before the match has its own status code logged.
        for (int i = 0; i < campaignList.size(); i++) {
            InAppCampaign campaign = campaignList.get(i);
            EvaluationStatusCode statusCode =
                    isCampaignEligibleForDisplay(campaign, currentContext,
                            InAppController.getInstance().getCurrentActivityName(), globalState,
                            currentOrientation);
            if (statusCode == EvaluationStatusCode.SUCCESS) {
                appCampaign = campaign;
                selectedIndex = i;
                break;
            } else {
                // log stats
                InAppDelegator.INSTANCE.getStatsLoggerForInstance().logPriorityStageFailure(campaign, statusCode);
            }
        }

        // Campaigns after the winner were never evaluated, so they are all recorded with one
        // failure code and one shared timestamp. Example: with four campaigns and index 1
        // succeeding, index 0 gets its own failure code and indices 2 and 3 get this one. With no
        // match, or with an empty list, this step is skipped and null is returned.
        if (appCampaign != null) {
            // update stats for not showing campaigns
            String failureCode = "PRT_HIGH_PRT_CMP_AVL";
            int counter = selectedIndex + 1;
            String timeOfEvaluation = MoEUtils.currentISOTime();
            for (; counter < campaignList.size(); counter++) {
                InAppDelegator.INSTANCE.getStatsLoggerForInstance()
                        .updateStatForCampaign(campaignList.get(counter), timeOfEvaluation, failureCode);
            }
        }

        return appCampaign;
    }

    /**
     * Checks run in a fixed order: orientation, opted-out screen, global delay, expiry, show-only
     * screen, context, persistence, max count, per-campaign delay. The first failure is returned,
     * so the code only reports the earliest rule that failed.
     */
    public EvaluationStatusCode isCampaignEligibleForDisplay(InAppCampaign campaign, List<String> currentContext,
                                                      String currentScreen, InAppGlobalState globalState,
                                                      int currentOrientation) {

        CampaignMeta meta = campaign.campaignMeta;
        CampaignState state = campaign.campaignState;

        Logger.v(TAG + " isCampaignEligibleForDisplay() : Evaluating campaign: " + meta.campaignId
                + "\n Campaign meta: " + meta + "\n Campaign state: " + state);

        if (!UtilsKt.canShowInAppInCurrentOrientation(currentOrientation, meta.supportedOrientations)) {
            Logger.i(TAG + " isCampaignEligibleForDisplay() : Cannot show campaign: " + meta.campaignId
                    + " current screen orientation: "
                    + currentOrientation +
                    " supported orientations : " + meta.supportedOrientations.toString() +
                    "reason: in-app is not supported on current orientation.");
            return EvaluationStatusCode.ORIENTATION_NOT_SUPPORTED;
        }

        // Screen opt-outs come from the global SDK config, not from the campaign.
        if (!canShowInAppOnActivity(currentScreen, SdkConfig.getConfig().inApp.getOptedOutScreenName())) {
            Logger.i(TAG + " isCampaignEligibleForDisplay() : Cannot show campaign: " + meta.campaignId +
                    "reason: in-app blocked on screen.");
            return EvaluationStatusCode.BLOCKED_ON_SCREEN;
        } else {
            Logger.v(TAG + " isCampaignEligibleForDisplay() : InApp Blocked on screen check passed.");
        }

        // The global delay check fails while lastShowTime plus globalDelay is still ahead of the
        // current time, unless the campaign's frequency capping sets ignoreGlobalDelay. Example:
        // last show at 100, delay 900, now 500 gives 1000 > 500, so the result is GLOBAL_DELAY.
        if ((globalState.lastShowTime + globalState.globalDelay) > globalState.currentDeviceTime &&
                !meta.deliveryControl.frequencyCapping.ignoreGlobalDelay) {
            Logger.i(TAG + " isCampaignEligibleForDisplay() : Cannot show campaign: " + meta.campaignId +
                    "reason: global delay failure");
            return EvaluationStatusCode.GLOBAL_DELAY;
        } else {
            Logger.v(TAG + " isCampaignEligibleForDisplay() : Global minimum delay check passed.");
        }

        //  check if the campaign is expired.
        if (meta.expiryTime < globalState.currentDeviceTime) {
            Logger.i(TAG + " isCampaignEligibleForDisplay() : Cannot show campaign: " + meta.campaignId +
                    "reason: campaign expired");
            return EvaluationStatusCode.EXPIRY;
        } else {
            Logger.v(TAG + " isCampaignEligibleForDisplay() : Campaign expiry check passed.");
        }

        // A null screen name lets the campaign show on any screen; otherwise the current screen
        // must equal it exactly.
        if(meta.displayControl.rules.screenName != null &&
                !meta.displayControl.rules.screenName.equals(currentScreen)){
            Logger.i(TAG + " isCampaignEligibleForDisplay() : Cannot show campaign: " + meta.campaignId +
                    "reason: cannot show in-app on this screen");
            return EvaluationStatusCode.INVALID_SCREEN;
        } else{
            Logger.v(TAG + " isCampaignEligibleForDisplay(): Show only in screen check has passed ");
        }

        // Context is enforced only when the campaign lists at least one value. A null current
        // context then fails outright, and any single shared value passes. Example: rules {a, b}
        // with current [c, b] passes on b.
        if (meta.displayControl.rules.context != null && !meta.displayControl.rules.context.isEmpty()) {
            boolean isCampaignValidForContext = false;
            Set<String> rulesCtx = meta.displayControl.rules.context;
            if (currentContext == null) {
                return EvaluationStatusCode.INVALID_CONTEXT;
            }
            for (String ctx : currentContext) {
                if (rulesCtx.contains(ctx)) {
                    isCampaignValidForContext = true;
                    break;
                }
            }
            if (!isCampaignValidForContext) {
                Logger.i(TAG + " isCampaignEligibleForDisplay() : Cannot show campaign: " + meta.campaignId +
                        "reason: current contextList not as");
                return EvaluationStatusCode.INVALID_CONTEXT;
            }
        }
        Logger.v(TAG + " isCampaignEligibleForDisplay(): Context check has passed.");

        // if the campaign is not persistent we need to check if it is already clicked.
        if (!meta.deliveryControl.persistent && state.isClicked) {
            Logger.i(TAG + " isCampaignEligibleForDisplay() : Cannot show campaign: " + meta.campaignId +
                    " reason: already clicked and campaign is not persistent");
            return EvaluationStatusCode.PERSISTENT;
        } else {
            Logger.v(TAG + " isCampaignEligibleForDisplay(): Persistent check passed.");
        }

        // check max show count
        if (meta.deliveryControl.frequencyCapping.maxCount > 0 &&
                state.showCount >= meta.deliveryControl.frequencyCapping.maxCount) {
            Logger.i(TAG + " isCampaignEligibleForDisplay() : Cannot show campaign: " + meta.campaignId +
                    "reason: already shown max times");
            return EvaluationStatusCode.MAX_COUNT;
        } else {
            Logger.v(TAG + " isCampaignEligibleForDisplay(): Max count check passed.");
        }

        // minimum delay between same Campaign
        if ((state.lastShowTime + meta.deliveryControl.frequencyCapping.minimumDelay) > globalState.currentDeviceTime) {
            Logger.i(TAG + " isCampaignEligibleForDisplay() : Cannot show campaign: " + meta.campaignId +
                    "reason: minimum delay between same campaign");
            return EvaluationStatusCode.CAMPAIGN_DELAY;
        } else {
            Logger.v(TAG + " isCampaignEligibleForDisplay(): Minimum delay between same campaign " +
                    "check passed.");
        }

        // completely satisfies every condition.
        return EvaluationStatusCode.SUCCESS;
    }

    /**
     * A sync is needed when nothing has synced yet or when strictly more than interval has passed.
     * Example: last sync 1000 and interval 900 give true at 1901 and false at 1900.
     */
    public boolean isServerSyncRequired(long lastSyncTime, long currentTime, long interval, boolean isSynced) {
        return !isSynced || (lastSyncTime + interval) < currentTime;
    }
}
