/*
 * Turns raw HTTP responses from the sync and user-in-segment calls into SyncResponse and
 * UisResponse models. Both public methods first reject a null, non-200 or empty-body response as a
 * failure with no data. A sync needs min_delay_across_campaigns and a campaigns array; a missing
 * one fails the whole sync. Campaigns are parsed one by one, and a broken campaign is dropped
 * without failing the rest. The segment parser reads only optional keys, so any parsable 200 body
 * yields success.
 */
package com.moengage.rtt.internal.repository.remote;

import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.rest.Response;
import com.moengage.core.internal.utils.MoEUtils;
import com.moengage.rtt.internal.model.DeliveryControls;
import com.moengage.rtt.internal.model.DndTime;
import com.moengage.rtt.internal.model.SyncData;
import com.moengage.rtt.internal.model.TriggerCampaign;
import com.moengage.rtt.internal.model.TriggerCondition;
import com.moengage.rtt.internal.model.network.SyncResponse;
import com.moengage.rtt.internal.model.network.UisData;
import com.moengage.rtt.internal.model.network.UisResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseParser {

    private final String tag = "RTT_1.2.00_ResponseParser";

    /**
     * Missing DND keys yield -1 instead of throwing, so a sync response without a DND window still
     * parses.
     */
    private DndTime dndFromJson(JSONObject jsonObject) {
        return new DndTime(
                jsonObject.optLong("dnd_start_time", -1),
                jsonObject.optLong("dnd_end_time", -1)
        );
    }

    /**
     * Every campaign needs campaign_id and status; active ones also need type, trigger_event_name,
     * condition, max_times, show_delay, min_delay_between_notifications, should_support_offline,
     * max_sync_delay, should_ignore_dnd, last_updated and expiry. A missing required key throws,
     * is logged here, and returns null, which the caller drops.
     */
    private TriggerCampaign jsonToTriggerMessage(JSONObject triggerJson) {
        try {
            TriggerCampaign triggerCampaign = new TriggerCampaign(
                    triggerJson.getString("campaign_id"),
                    triggerJson.getString("status"),
                    triggerJson
            );
            // The match is exact, so a status of "paused" (or "Active") returns the campaign with
            // only its id, status and raw JSON, and no condition or delivery controls.
            if (!Intrinsics.areEqual(triggerCampaign.getStatus(), "active")) {
                return triggerCampaign;
            }

            triggerCampaign.setCampaignType(triggerJson.getString("type"));

            String eventName = triggerJson.getString("trigger_event_name");
            JSONObject condition = triggerJson.getJSONObject("condition");
            triggerCampaign.setTriggerCondition(new TriggerCondition(eventName, condition));

            triggerCampaign.setCampaignType(triggerJson.getString("type"));

            eventName = triggerJson.getString("trigger_event_name");
            condition = triggerJson.getJSONObject("condition");
            triggerCampaign.setTriggerCondition(new TriggerCondition(eventName, condition));

            long maxTimes = triggerJson.getLong("max_times");
            long showDelay = triggerJson.getLong("show_delay");
            long minDelayBetweenShows = triggerJson.getLong("min_delay_between_notifications");
            boolean supportsOfflineTracking = triggerJson.getBoolean("should_support_offline");
            long maxSyncDelay = triggerJson.getLong("max_sync_delay");
            // Priority is the only delivery control with a default: a campaign without it gets 3.
            long priority = triggerJson.optLong("priority", 3);
            boolean ignoresDnd = triggerJson.getBoolean("should_ignore_dnd");
            DeliveryControls deliveryControls = new DeliveryControls(
                    maxTimes,
                    showDelay,
                    minDelayBetweenShows,
                    supportsOfflineTracking,
                    maxSyncDelay,
                    priority,
                    ignoresDnd
            );
            triggerCampaign.setDeliveryControls(deliveryControls);

            triggerCampaign.setLastUpdatedTime(triggerJson.getLong("last_updated"));
            triggerCampaign.setExpiry(triggerJson.getLong("expiry"));

            // The payload is optional; optJSONObject gives null when the key is missing or not an
            // object.
            triggerCampaign.setNotificationPayload(triggerJson.optJSONObject("payload"));

            return triggerCampaign;
        } catch (Exception e) {
            Logger.e(tag + " jsonToTriggerMessage() : ", e);
        }
        return null;
    }

    /**
     * Despite the name, this turns a JSON array into campaigns: with 5 entries, one missing
     * max_times, the list holds 4. A non-object entry makes getJSONObject throw, which fails the
     * whole sync in the caller.
     */
    private List<TriggerCampaign> triggerMessagesToJson(JSONArray campaignsArray) throws JSONException {
        List<TriggerCampaign> campaigns = new ArrayList<>(campaignsArray.length());
        int length = campaignsArray.length();
        for (int index = 0; index < length; index++) {
            TriggerCampaign campaign = jsonToTriggerMessage(campaignsArray.getJSONObject(index));
            if (campaign != null) {
                campaigns.add(campaign);
            }
        }

        return campaigns;
    }

    /**
     * Parses sync API response.
     */
    public final SyncResponse parseSyncResponse$realtime_trigger_release(Response syncResponse) {
        try {

            // Any non-200 code, such as 204 or 500, or a blank body, counts as failure before any
            // parsing is tried.
            if (syncResponse == null
                    || syncResponse.responseCode != 200
                    || MoEUtils.isEmptyString(syncResponse.responseBody)) {
                return new SyncResponse(false, null);
            }


            Logger.v(tag + " parseSyncResponse() : Parsing response.");

            JSONObject responseJson = new JSONObject(syncResponse.responseBody);

            // Required: without this key the whole sync fails even when every campaign is valid.
            long minDelayAcrossCampaigns = responseJson.getLong("min_delay_across_campaigns");

            DndTime dndTime = dndFromJson(responseJson);

            JSONArray campaignsArray = responseJson.getJSONArray("campaigns");
            List<TriggerCampaign> triggerCampaigns = triggerMessagesToJson(campaignsArray);

            SyncData syncData = new SyncData(
                    minDelayAcrossCampaigns,
                    dndTime,
                    triggerCampaigns
            );

            return new SyncResponse(true, syncData);
        } catch (Exception e) {
            Logger.e(tag + " parseSyncResponse() : ", e);
        }

        // Reached only after an exception, such as invalid JSON or a missing required top-level
        // key.
        return new SyncResponse(false, null);
    }

    /**
     * Parses User In Segment API response.
     */
    public final UisResponse parseUisResponse$realtime_trigger_release(Response uisResponse) {
        try {
            // Same gate as the sync parser: null, non-200 or blank body gives an unsuccessful
            // result with no data.
            if (uisResponse == null
                    || uisResponse.responseCode != 200
                    || MoEUtils.isEmptyString(uisResponse.responseBody)) {

                return new UisResponse(false, null);
            }

            JSONObject responseJson = new JSONObject(uisResponse.responseBody);
            // All fields are optional here: missing flags become false and a missing or non-object
            // payload becomes an empty JSONObject, so UisData never holds a null payload.
            UisData uisData = new UisData(
                    responseJson.optBoolean("user_in_segment", false),
                    responseJson.optBoolean("show_notification", false),
                    responseJson.optJSONObject("payload") == null
                            ? new JSONObject() : responseJson.optJSONObject("payload")
            );

            return new UisResponse(true, uisData);
        } catch (Exception e) {
            Logger.e(tag + " parseUisResponse() : ", e);
        }

        return new UisResponse(false, null);
    }
}
