/*
 * Decides which stored trigger campaign to show for an incoming event, and then shows it as a push
 * now or schedules it for later. getCampaignToShown reads the campaigns stored for the event,
 * checks each with DTConditionEvaluator, and returns the first that passes its rules and its
 * optional "condition" JSON. The caller then takes the online or offline path. A delayed campaign
 * goes through AlarmManager to DTIntentService, which is expected to call
 * showScheduledNotification. Every shown push ends in showPushAndUpdateCounter, which saves the
 * show count and the last show time in the DAO and in ConfigurationProvider.
 */
package com.moengage.addon.trigger;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.moe.pushlibrary.MoEHelper;
import com.moe.pushlibrary.utils.MoEHelperConstants;
import com.moe.pushlibrary.utils.MoEHelperUtils;
import com.moengage.core.ConfigurationProvider;
import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import com.moengage.core.Properties;
import com.moengage.evaluator.ConditionEvaluator;
import com.moengage.pushbase.MoEPushHelper;

import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance holds the cached trigger-event set and the DAO. Both are set up once, on the
 * first getInstance call.
 */
public class DTController {
    public static DTController _INSTANCE = null;
    public static final String TAG = "RTT_3.2.03_DTController";
    public DTDAO dbHandler;
    /**
     * Null when the DAO reports no trigger events. updateDTCache replaces it, and nothing else
     * changes it here.
     */
    public HashSet<String> mTriggerEvents;
    public Context mContext;
    public DTConditionEvaluator conditionEvaluator;

    public DTController(Context context) {
        mContext = context;
        dbHandler = DTDAO.getInstance(mContext);
        // Runs before conditionEvaluator is assigned, which works only because updateDTCache never
        // uses the evaluator.
        updateDTCache();
        conditionEvaluator = new DTConditionEvaluator();
    }

    /**
     * The first caller's Context is kept for the life of the instance. Later calls ignore their
     * argument.
     */
    public static DTController getInstance(Context context) {
        if (_INSTANCE == null) {
            _INSTANCE = new DTController(context);
        }
        return _INSTANCE;
    }

    public enum NETWORK_CALL_TYPE {
        SYNC_API,
        USER_IN_SEGMENT
    }

    /**
     * Records a show in two places: the per-campaign state row through the DAO, and one global
     * last-show time in ConfigurationProvider, which getLastShowTime reads back.
     */
    private void updateCampaignState(TriggerMessage campaign) {
        campaign.state.showCount++;
        campaign.state.lastShowTime = System.currentTimeMillis();
        ConfigurationProvider.getInstance(mContext).saveLastDTShowTime(campaign.state.lastShowTime);
        dbHandler.updateCampaignState(campaign);
    }

    /**
     * Returns the first campaign for the given event whose rules and conditions are satisfied.
     */
    public TriggerMessage getCampaignToShown(String event, JSONObject properties) {
        // Campaigns are checked in the order the DAO returns them, and the first match wins. A
        // null list, an empty list or no match all give null.
        try {
            LinkedList<TriggerMessage> campaignList = dbHandler.getCampaignsForEvent(event);
            if (campaignList == null)
                return null;
            for (TriggerMessage campaign : campaignList) {
                // This inner catch means a campaign that throws, for example on malformed
                // condition JSON, is only skipped. The later campaigns are still checked.
                try {
                    Logger.v(TAG + " getCampaignToShown() : evaluating conditions for campaign id: " + campaign.campaignId);
                    campaign.dump();
                    if (conditionEvaluator.canShowTriggerMessage(campaign, getLastSyncTime(), System.currentTimeMillis()) && campaign.campaignPayload != null) {
                        // A campaign with no "condition" key passes on its rules alone.
                        if (!campaign.campaignPayload.has("condition")) {
                            return campaign;
                        }
                        JSONObject conditionsJSON = campaign.campaignPayload.getJSONObject("condition");
                        ConditionEvaluator optimoveConditionEvaluator = new ConditionEvaluator(conditionsJSON, MoEHelperUtils.transformEventAttributesForEvaluationPackage(properties));
                        boolean evaluationResult = optimoveConditionEvaluator.evaluate();
                        Logger.v(TAG + " getCampaignToShown() : Evaluation result: " + evaluationResult);
                        if (evaluationResult)
                            return campaign;
                    }
                } catch (Exception e) {
                    Logger.e(TAG + "getCampaignToShown() : inside for loop ", e);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG + "getCampaignToShown() : ", e);
        }
        return null;
    }

    /**
     * These getters read ConfigurationProvider on every call and cache nothing, so updated
     * settings apply at once.
     */
    public long getDNDEndTime() {
        return ConfigurationProvider.getInstance(mContext).getDNDEndTime();
    }

    public long getDNDStartTime() {
        return ConfigurationProvider.getInstance(mContext).getDTDNDStartTime();
    }

    public long getGlobalMinimumDelay() {
        return ConfigurationProvider.getInstance(mContext).getDTMinimumDelay();
    }

    public long getLastShowTime() {
        return ConfigurationProvider.getInstance(mContext).getDTLastShowTime();
    }

    public long getLastSyncTime() {
        return ConfigurationProvider.getInstance(mContext).getDTLastSyncTime();
    }

    public HashSet<String> getTriggerEvents() {
        return mTriggerEvents;
    }

    public void schedulePushNotification(TriggerMessage campaign, boolean shownOffline) {
        try {
            Logger.v(TAG + " schedulePushNotification() : will schedule notification for campaign id: " + campaign.campaignId);
            // The payload travels as a string extra. That keeps any "shownOffline" flag already
            // put into it, and showScheduledNotification parses it back.
            Intent intent = new Intent(mContext, DTIntentService.class);
            intent.putExtra("isOffline", shownOffline);
            intent.putExtra("NOTIFICATION_EXTRA", campaign.campaignId);
            intent.putExtra("NOTIFICATION_PAYLOAD", campaign.payload.toString());
            intent.setAction("ACTION_SHOW_NOTIFICATION");
            // A request code that differs per call keeps FLAG_UPDATE_CURRENT from overwriting an
            // alarm scheduled earlier for another campaign.
            int requestCode = (int) System.currentTimeMillis();
            PendingIntent pendingIntent = PendingIntent.getService(mContext,
                    requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) mContext
                    .getSystemService(Context.ALARM_SERVICE);
            // showDelay is in milliseconds from now. For example, a showDelay of 60000 fires one
            // minute later. With no AlarmManager nothing is scheduled, but the scheduled event
            // below is still tracked.
            if (alarmManager != null)
                alarmManager.set(AlarmManager.RTC_WAKEUP,
                        (System.currentTimeMillis() + campaign.rules.showDelay), pendingIntent);

            Properties deviceEventProperties = new Properties();
            deviceEventProperties.addAttribute("campaign_id", campaign.campaignId);
            deviceEventProperties.setNonInteractive();
            MoEHelper.getInstance(mContext).trackEvent(MoEHelperConstants.DT_CAMPAIGN_SCHEDULED, deviceEventProperties);
        } catch (Exception e) {
            Logger.e(TAG + " schedulePushNotification() : ", e);
        }
    }

    public void showOrScheduleNotificationOffline(TriggerMessage campaign) throws JSONException {
        // Offline display needs the campaign's shouldShowOffline rule and a non-empty payload.
        if (!campaign.rules.shouldShowOffline || conditionEvaluator.isPayloadEmpty(campaign))
            return;
        // Marking the payload before scheduling means the flag also reaches the delayed display
        // through the intent extra.
        campaign.payload.put("shownOffline", true);
        // Zero delay shows at once, subject to the do-not-show window check in
        // tryShowingNotificationOffline. Any other delay schedules an alarm, and the same check is
        // then made when the alarm fires.
        if (campaign.rules.showDelay == 0)
            tryShowingNotificationOffline(campaign);
        else
            schedulePushNotification(campaign, true);
    }

    /**
     * The online path has no DND check. It only skips empty payloads.
     */
    public void showOrScheduleNotificationOnline(TriggerMessage campaign) {
        if (conditionEvaluator.isPayloadEmpty(campaign))
            return;
        if (campaign.rules.showDelay == 0)
            showPushAndUpdateCounter(campaign);
        else
            schedulePushNotification(campaign, false);
    }

    public void showPushAndUpdateCounter(TriggerMessage campaign) {
        try {
            // The expiry check here also catches scheduled campaigns whose alarm fires after
            // rules.expiryTime.
            if (campaign.rules.expiryTime < System.currentTimeMillis() || conditionEvaluator.isPayloadEmpty(campaign)) {
                Logger.e(TAG + " showPushAndUpdateCounter() : cannot show trigger message for campaign id: " + campaign.campaignId);
                return;
            }
            Bundle campaignBundle = MoEUtils.jsonToBundle(campaign.payload);
            if (campaignBundle == null) {
                Logger.e(TAG + " showPushAndUpdateCounter() : could not convert json to bundle, cannot show campaign for campaign id: " + campaign.campaignId);
                return;
            }
            // The counter is updated only after the payload is handed to the push helper. An early
            // return or an exception leaves showCount and lastShowTime unchanged.
            MoEPushHelper.getInstance().handlePushPayload(mContext, campaignBundle);
            updateCampaignState(campaign);
        } catch (Exception e) {
            Logger.e(TAG + " showPushAndUpdateCounter() : ", e);
        }
    }

    /**
     * Called when a scheduled alarm fires. The campaign's current rules come from the DAO, while
     * its payload is replaced by the copy saved at scheduling time.
     */
    public void showScheduledNotification(String campaignID,
                                          boolean shownOffline, String payload) {
        try {
            TriggerMessage campaign = dbHandler.getCampaignById(campaignID);
            if (campaign != null) {
                campaign.payload = new JSONObject(payload);
                if (shownOffline) {
                    tryShowingNotificationOffline(campaign);
                } else {
                    showPushAndUpdateCounter(campaign);
                }
            } else {
                Logger.e(TAG + " showScheduledNotification() : did not find campaign with id: " + campaignID);
            }
        } catch (Exception e) {
            Logger.e(TAG + " showScheduledNotification() : ", e);
        }
    }

    public void tryShowingNotificationOffline(TriggerMessage campaign) {
        try {
            // The hour and minute are taken in GMT and compared with the stored DND start and end
            // times.
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            int hourNow = cal.get(Calendar.HOUR_OF_DAY);
            int minuteNow = cal.get(Calendar.MINUTE);
            if (conditionEvaluator.isDNDActive(getDNDStartTime(), getDNDEndTime(), hourNow,
                    minuteNow) && !campaign.rules.shouldIgnoreDND) {
                Logger.e(TAG + " tryShowingNotificationOffline() : dnd is active cannot show notification");
                return;
            }
            // A payload without gcm_campaign_id makes getString throw. The catch below then stops
            // the notification from being shown.
            String originalCampaignId = campaign.payload
                    .getString("gcm_campaign_id");
            Properties deviceEventProperties = new Properties();
            deviceEventProperties
                    .addAttribute("gcm_campaign_id", originalCampaignId).setNonInteractive();
            // The offline event is tracked with the unchanged id, before the rewrite below. For id
            // "abc" the event carries "abc", and the push shows with "abcDTSDK" followed by the
            // current millis.
            MoEHelper.getInstance(mContext).trackEvent(MoEHelperConstants.NOTIFICATION_OFFLINE_MOE,
                    deviceEventProperties);
            // make the campaign id unique for this offline display
            campaign.payload.put(
                    "gcm_campaign_id", (originalCampaignId + "DTSDK" + System
                            .currentTimeMillis()));
            showPushAndUpdateCounter(campaign);
        } catch (Exception e) {
            Logger.e(TAG + " tryShowingNotificationOffline() : ", e);
        }
    }

    public void updateDTCache() {
        try {
            // If the DAO call throws, the previous set stays in place and expired campaigns are
            // not removed.
            mTriggerEvents = dbHandler.getTriggerEventsIfAny();
            if (mTriggerEvents != null) {
                Logger.v(TAG + " updateDTCache() : device trigger event " + mTriggerEvents.toString());
            } else {
                Logger.v(TAG + " updateDTCache() : no device trigger events");
            }
            // Expired campaigns are purged on every cache refresh, including the one done in the
            // constructor.
            dbHandler.removeExpiredCampaigns();
        } catch (Exception e) {
            Logger.e(TAG + " updateDTCache() : ", e);
        }
    }
}
