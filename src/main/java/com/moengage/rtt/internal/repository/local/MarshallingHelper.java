/*
 * Translates TriggerCampaign objects to and from DEVICE_TRIGGERS rows. Reading goes by fixed
 * column positions, parses stored JSON text back into objects, and turns integer flag columns into
 * booleans. Writing builds ContentValues keyed by column name, with booleans stored as 1 or 0. A
 * row that fails to parse becomes null and is skipped by the list conversion, so callers see fewer
 * campaigns rather than an error.
 */
package com.moengage.rtt.internal.repository.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.moengage.core.internal.logger.Logger;
import com.moengage.rtt.internal.model.CampaignState;
import com.moengage.rtt.internal.model.DeliveryControls;
import com.moengage.rtt.internal.model.TriggerCampaign;
import com.moengage.rtt.internal.model.TriggerCondition;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.CollectionHelper;
import unnamed.Checks;

public final class MarshallingHelper {
    private final String tag = "RTT_1.2.00_MarshallingHelper";

    public final TriggerCampaign campaignFromCursor(Cursor cursor) {
        Checks.notNullParameter(cursor, "cursor");
        try {
            // Column positions are fixed and must track the table layout. Column 0 becomes the row
            // id, 5 the campaign type, 14 the last updated time, 10 the expiry and 3 the
            // notification payload.
            String campaignId = cursor.getString(1);
            Checks.notNullExpression(campaignId, "cursor.getString(RttData\u2026COLUMN_INDEX_CAMPAIGN_ID)");
            String status = cursor.getString(15);
            Checks.notNullExpression(status, "cursor.getString(RttData\u2026tity.COLUMN_INDEX_STATUS)");
            TriggerCampaign triggerCampaign = new TriggerCampaign(campaignId, status, new JSONObject(cursor.getString(4)));
            triggerCampaign.setId(cursor.getLong(0));
            String campaignType = cursor.getString(5);
            Checks.notNullExpression(campaignType, "cursor.getString(RttData\u2026LUMN_INDEX_CAMPAIGN_TYPE)");
            triggerCampaign.setCampaignType(campaignType);
            String eventName = cursor.getString(2);
            Checks.notNullExpression(eventName, "cursor.getString(\n      \u2026AME\n                    )");
            // The trigger condition comes from the campaign payload's condition entry, read as a
            // string and parsed again. A payload without that entry gives an empty condition
            // object.
            JSONObject condition = triggerCampaign.getCampaignPayload().has("condition") ? new JSONObject(triggerCampaign.getCampaignPayload().getString("condition")) : new JSONObject();
            triggerCampaign.setTriggerCondition(new TriggerCondition(eventName, condition));
            // Columns 8 and 16 are flags: only the value 1 reads as true, so 0 or any other number
            // reads as false.
            triggerCampaign.setDeliveryControls(new DeliveryControls(cursor.getLong(6), cursor.getLong(17), cursor.getLong(7), cursor.getLong(8) == 1, cursor.getLong(9), cursor.getLong(11), cursor.getLong(16) == 1));
            triggerCampaign.setLastUpdatedTime(cursor.getLong(14));
            triggerCampaign.setState(new CampaignState(cursor.getLong(12), cursor.getLong(13)));
            triggerCampaign.setExpiry(cursor.getLong(10));
            String payload = cursor.getString(3);
            // A null payload column is given an empty object rather than null.
            triggerCampaign.setNotificationPayload(payload != null ? new JSONObject(payload) : new JSONObject());
            return triggerCampaign;
        } catch (Exception e) {
            Logger.e(this.tag + " campaignFromCursor() : ", e);
            return null;
        }
    }

    public final List<TriggerCampaign> campaignsFromCursor$realtime_trigger_release(Cursor cursor) {
        Checks.notNullParameter(cursor, "cursor");
        // Moves to the first row itself, so the cursor's prior position does not matter; an empty
        // cursor gives an empty list.
        if (!cursor.moveToFirst()) {
            return CollectionHelper.emptyList();
        }
        ArrayList<TriggerCampaign> campaigns = new ArrayList<>(cursor.getCount());
        do {
            TriggerCampaign campaignFromCursor = campaignFromCursor(cursor);
            if (campaignFromCursor != null) {
                campaigns.add(campaignFromCursor);
            }
        } while (cursor.moveToNext());
        return campaigns;
    }

    public final ContentValues getContentValues$realtime_trigger_release(TriggerCampaign campaign) {
        Checks.notNullParameter(campaign, "campaign");
        ContentValues contentValues = new ContentValues();
        // An id of -1 leaves _id out, so an insert does not set it and an update does not change
        // it; any other id is written as is.
        if (campaign.getId() != -1) {
            contentValues.put("_id", Long.valueOf(campaign.getId()));
        }
        contentValues.put("campaign_id", campaign.getCampaignId());
        contentValues.put("campaign_type", campaign.getCampaignType());
        contentValues.put("event_name", campaign.getTriggerCondition().getEventName());
        // A null notification payload leaves the payload column out, so an update keeps the stored
        // text.
        if (campaign.getNotificationPayload() != null) {
            contentValues.put("payload", String.valueOf(campaign.getNotificationPayload()));
        }
        contentValues.put("campaign_payload", campaign.getCampaignPayload().toString());
        contentValues.put("max_count", Long.valueOf(campaign.getDeliveryControls().getMaxShowCount()));
        contentValues.put("minimum_delay", Long.valueOf(campaign.getDeliveryControls().getMinimumDelay()));
        // Booleans are written as 1 or 0, which is how campaignFromCursor reads them back.
        contentValues.put("should_show_offline", Integer.valueOf(campaign.getDeliveryControls().getShouldShowOffline() ? 1 : 0));
        contentValues.put("max_sync_delay_time", Long.valueOf(campaign.getDeliveryControls().getMaxSyncDelay()));
        contentValues.put("expiry_time", Long.valueOf(campaign.getExpiry()));
        contentValues.put("priority", Long.valueOf(campaign.getDeliveryControls().getPriority()));
        contentValues.put("should_ignore_dnd", Integer.valueOf(campaign.getDeliveryControls().getShouldIgnoreDnd() ? 1 : 0));
        contentValues.put("delay_before_showing", Long.valueOf(campaign.getDeliveryControls().getShowDelay()));
        contentValues.put("status", campaign.getStatus());
        contentValues.put("last_updated_time", Long.valueOf(campaign.getLastUpdatedTime()));
        contentValues.put("show_count", Long.valueOf(campaign.getState().getShowCount()));
        contentValues.put("last_show_time", Long.valueOf(campaign.getState().getLastShowTime()));
        return contentValues;
    }
}
