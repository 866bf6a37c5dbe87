/*
 * Turns trigger API responses into stored settings and display decisions. The sync path checks the
 * HTTP result, then records the sync time, delay and DND values through ConfigurationProvider. It
 * converts each campaign entry with parseDTCampaign and stores the results through DTDAO. Only if
 * that whole save succeeds does it ask DTController to refresh its cache. The segment path sends a
 * campaign to DTController's offline display when there is no response or an error code. It uses
 * the online display only when the server confirms both segment membership and permission to show.
 */
package com.moengage.addon.trigger;

import android.content.Context;
import android.text.TextUtils;

import com.moengage.core.ConfigurationProvider;
import com.moengage.core.Logger;
import com.moengage.core.rest.Response;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the Parsing of the DT Sync API response related responses.
 */
public class DTParser {

    public static final String TAG = "RTT_3.2.03_DTParser";

    /**
     * Creates a new trigger campaign object from the json.
     */
    public static TriggerMessage parseDTCampaign(JSONObject campaignJson) {
        try {
            TriggerMessage campaign = new TriggerMessage();
            // Only campaign_id and status are required; if either is missing, the exception is
            // logged and null is returned, so the caller drops just that entry. Every other key is
            // optional and leaves the TriggerMessage default in place.
            campaign.campaignId = campaignJson.getString("campaign_id");
            campaign.state.status = campaignJson.getString("status");
            // The whole campaign object is kept, including any condition block that
            // TriggerMessage.dump later logs.
            campaign.campaignPayload = campaignJson;
            if (campaignJson.has("type")) {
                campaign.campaignType = campaignJson.getString("type");
            }
            if (campaignJson.has("payload")) {
                campaign.payload = campaignJson.getJSONObject("payload");
            }
            if (campaignJson.has("trigger_event_name")) {
                campaign.triggerEventName = campaignJson.getString("trigger_event_name");
            }
            if (campaignJson.has("max_times")) {
                campaign.rules.maxCount = campaignJson.getLong("max_times");
            }
            if (campaignJson.has("show_delay")) {
                campaign.rules.showDelay = campaignJson.getLong("show_delay");
            }
            if (campaignJson.has("min_delay_between_notifications")) {
                campaign.rules.minimumDelay = campaignJson.getLong("min_delay_between_notifications");
            }
            if (campaignJson.has("should_support_offline")) {
                campaign.rules.shouldShowOffline = campaignJson.getBoolean("should_support_offline");
            }
            if (campaignJson.has("max_sync_delay")) {
                campaign.rules.maxSyncDelay = campaignJson.getLong("max_sync_delay");
            }
            if (campaignJson.has("expiry")) {
                campaign.rules.expiryTime = campaignJson.getLong("expiry");
            }
            if (campaignJson.has("priority")) {
                campaign.rules.priority = campaignJson.getInt("priority");
            }
            if (campaignJson.has("should_ignore_dnd")) {
                campaign.rules.shouldIgnoreDND = campaignJson.getBoolean("should_ignore_dnd");
            }
            if (campaignJson.has("last_updated")) {
                campaign.state.lastUpdatedTime = campaignJson.getLong("last_updated");
            }
            return campaign;
        } catch (Exception e) {
            Logger.e(TAG + "parseDTCampaign() :", e);
        }
        return null;
    }

    public static void parseAndSaveSyncAPIResponse(Response response, Context context) {
        Logger.v(TAG + "parseAndSaveSyncAPIResponse() : will try to parse API response app");
        // The cache refresh runs only when parseAndSaveCampaign returns true, which also happens
        // when the body has no campaigns key.
        if (parseAndSaveCampaign(context, response)) {
            DTController.getInstance(context).updateDTCache();
        }
    }

    public static boolean parseAndSaveCampaign(Context context, Response response) {
        try {
            if (response == null) {
                return false;
            }
            if (response.responseCode != 200) {
                return false;
            }
            if (TextUtils.isEmpty(response.responseBody)) {
                return false;
            }
            JSONObject payload = new JSONObject(response.responseBody);
            // Example: a body of {"user_not_found": true} leaves the last sync time unchanged.
            // {"user_not_found": false}, or a body without the key, stores the current time, and
            // DTNetworkTask sends that time with the next sync.
            if (payload.has("user_not_found")) {
                if (!payload.getBoolean("user_not_found")) {
                    ConfigurationProvider.getInstance(context).saveLastDTSyncTime(System.currentTimeMillis());
                }
            } else {
                ConfigurationProvider.getInstance(context).saveLastDTSyncTime(System.currentTimeMillis());
            }

            //save min delay
            if (payload.has("min_delay_across_campaigns")) {
                ConfigurationProvider.getInstance(context).saveDTMinimumDelay(payload.getLong("min_delay_across_campaigns"));
            }

            //save DND start time and end time.
            if (payload.has("dnd_start_time")) {
                ConfigurationProvider.getInstance(context).saveDTDNDStartTime(payload.getLong("dnd_start_time"));
            }

            if (payload.has("dnd_end_time")) {
                ConfigurationProvider.getInstance(context).saveDNDEndTime(payload.getLong("dnd_end_time"));
            }

            //Parse all the campaigns and save them.
            if (payload.has("campaigns")) {
                // An array element that is not an object throws out of the loop, so nothing from
                // this array is stored and false is returned, though the settings saved above stay
                // saved. An entry that only fails parseDTCampaign is skipped.
                JSONArray campaignJsonArray = payload.getJSONArray("campaigns");
                LinkedList<TriggerMessage> campaignsList = new LinkedList<>();
                for (int i = 0; i < campaignJsonArray.length(); i++) {
                    JSONObject campaignJson = campaignJsonArray.getJSONObject(i);
                    TriggerMessage parsedCampaign = parseDTCampaign(campaignJson);
                    if (parsedCampaign != null) {
                        parsedCampaign.dump();
                        campaignsList.add(parsedCampaign);
                    }
                }
                DTDAO.getInstance(context).addOrUpdateTriggerCampaigns(campaignsList);
            }
            // Also reached when campaigns is absent, so a response carrying only settings counts
            // as a successful save.
            return true;
        } catch (Exception e) {
            Logger.e(TAG + "parseAndSaveCampaign() : ", e);
        }
        return false;
    }

    public static void parseUserInSegmentAPIResponse(Response response, TriggerMessage triggerMessage, Context context) {
        try {
            // A null or non-200 response gives no segment decision, so the campaign falls back to
            // the offline display path.
            if (response == null) {
                DTController.getInstance(context).showOrScheduleNotificationOffline(triggerMessage);
                return;
            }

            if (response.responseCode != 200) {
                //should try to deliver offline.
                DTController.getInstance(context).showOrScheduleNotificationOffline(triggerMessage);
                return;
            }
            // An empty body with code 200 leads to no display at all, neither offline nor online.
            if (TextUtils.isEmpty(response.responseBody)) {
                return;
            }
            JSONObject payload = new JSONObject(response.responseBody);
            // user_in_segment is required; if it is missing, the exception is logged and nothing
            // is shown. show_notification is read only when the user is in the segment.
            boolean isUserInSegmentation = payload.getBoolean("user_in_segment");
            boolean showNotification = isUserInSegmentation && payload.getBoolean("show_notification");
            if (!(isUserInSegmentation && showNotification)) {
                return;
            }
            JSONObject pushPayload = payload.getJSONObject("payload");
            // The server's payload replaces the one stored at sync, so the online display uses the
            // content from this response.
            triggerMessage.payload = pushPayload;
            DTController.getInstance(context).showOrScheduleNotificationOnline(triggerMessage);
        } catch (Exception e) {
            Logger.e(TAG + "parseUserInSegmentAPIResponse() : ", e);
        }

    }
}
