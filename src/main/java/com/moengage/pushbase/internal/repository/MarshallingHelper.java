/*
 * Turns campaign data into ContentValues rows and inbox records. The column names it writes are
 * campaign_id, ttl, msg, gtime, msgclicked, msgttl and msg_tag. The payload-based methods read the
 * same fields from a NotificationPayload, so a stored row and its InboxData carry matching values.
 */
package com.moengage.pushbase.internal.repository;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.moengage.core.internal.model.InboxData;
import com.moengage.pushbase.internal.MoEngageNotificationUtils;
import com.moengage.pushbase.model.NotificationPayload;

/**
 * Helper for marshalling-unmarshalling of data
 */
public final class MarshallingHelper {
    /**
     * Row for a campaign id with its ttl. Neither value is checked here.
     */
    public final ContentValues contentValuesForCampaign(@NonNull String campaignId, long ttl) {
        ContentValues values = new ContentValues();
        values.put("campaign_id", campaignId);
        values.put("ttl", ttl);
        return values;
    }

    public final ContentValues contentValuesForClickStatus(boolean wasClicked) {
        ContentValues values = new ContentValues();
        // Stored as a boolean value. New campaign rows start this column at 0 in
        // contentValuesFromNotificationPayload.
        values.put("msgclicked", wasClicked);
        return values;
    }

    public final ContentValues contentValuesFromNotificationPayload(@NonNull NotificationPayload campaignPayload) {
        ContentValues values = new ContentValues();
        // The whole payload bundle is saved as one JSON string. The row can be rebuilt from it
        // without keeping the bundle.
        values.put("msg",
                MoEngageNotificationUtils.convertBundleToJsonString(campaignPayload.payload));
        values.put("gtime",
                campaignPayload.payload.getLong("MOE_MSG_RECEIVED_TIME"));
        values.put("msgclicked", 0);
        values.put("msgttl", campaignPayload.inboxExpiry);
        values.put("msg_tag", campaignPayload.campaignTag);
        values.put("campaign_id", campaignPayload.campaignId);
        return values;
    }

    @NonNull
    public final InboxData inboxDataFromNotificationPayload(@NonNull NotificationPayload campaignPayload) {
        String campaignId = campaignPayload.campaignId;
        String tag = campaignPayload.campaignTag;
        // Read from the same key as the gtime column, so a missing key gives 0 here too.
        long receivedTime = campaignPayload.payload.getLong("MOE_MSG_RECEIVED_TIME");
        long inboxExpiry = campaignPayload.inboxExpiry;
        String appData = MoEngageNotificationUtils.convertBundleToJsonString(campaignPayload.payload);
        // Carries the same campaign id, tag, received time, expiry and JSON text that
        // contentValuesFromNotificationPayload writes to a row.
        return new InboxData(-1, campaignId, 0, tag, receivedTime, inboxExpiry, appData);
    }
}
