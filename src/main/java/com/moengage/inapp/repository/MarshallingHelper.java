/*
 * Converts in-app campaigns, campaign states and stats between model objects and database rows,
 * reading from Cursor and writing to ContentValues. Reads use fixed column positions, while writes
 * use column names. For campaigns, columns 0, 2, 3, 8 and 9 feed the constructor, column 4 holds
 * state JSON and column 10 holds meta JSON, so the table's column order must match these
 * positions. The list and map readers skip rows that fail to parse and return null for a null or
 * empty cursor. Cursors are only read here and never closed.
 */
package com.moengage.inapp.repository;

import android.content.ContentValues;
import android.database.Cursor;

import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import com.moengage.inapp.model.StatModel;
import com.moengage.inapp.model.meta.CampaignMeta;
import com.moengage.inapp.model.meta.CampaignState;
import com.moengage.inapp.model.meta.InAppCampaign;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MarshallingHelper {

    public static final String TAG = "InApp_4.2.02_MarshallingHelper";

    /**
     * Column 4 must hold state JSON. A malformed value throws JSONException, which fails the whole
     * row.
     */
    private CampaignState cursorToCampaignState(Cursor cursor) throws JSONException {
        String campaignStateValue = cursor.getString(4);

        return CampaignState.fromJson(new JSONObject(campaignStateValue));
    }

    /**
     * When the meta column is empty, a meta is built holding only the campaign id from column 1,
     * with the other fields 0 or null, so such a row still loads.
     */
    private CampaignMeta cursorToCampaignMeta(Cursor cursor) throws JSONException {
        String campaignMetaValue = cursor.getString(10);

        if  (MoEUtils.isEmptyString(campaignMetaValue)) {
            return new CampaignMeta(cursor.getString(1), null, 0L, 0L, null, null, null, null);
        } else {
            return CampaignMeta.fromJson(new JSONObject(campaignMetaValue));
        }

    }

    /**
     * Reads column 0 of each row, and duplicate ids collapse in the set. Returns null, not an
     * empty set, when the cursor is null or has no rows.
     */
    public HashSet<String> campaignIdsFromCursor(Cursor cursor) {
        if (cursor == null || !cursor.moveToFirst()) {
            return null;
        }

        HashSet<String> campaignIds = new HashSet<>();
        do {
            campaignIds.add(cursor.getString(0));
        } while (cursor.moveToNext());

        return campaignIds;
    }

    public ArrayList<InAppCampaign> campaignListFromCursor(Cursor cursor) {
        if (cursor == null || !cursor.moveToFirst()) {
            return null;
        }

        ArrayList<InAppCampaign> campaigns = new ArrayList<>();

        // A row that throws while parsing is logged and skipped. The list can therefore be shorter
        // than the cursor, and can even be empty but not null.
        do {
            try {
                campaigns.add(inAppCampaignFromCursor(cursor));
            } catch (Exception e) {
                Logger.e(TAG + " campaignListFromCursor() : ", e);
            }
        } while (cursor.moveToNext());

        return campaigns;
    }

    public Map<String, InAppCampaign> campaignMapFromCursor(Cursor cursor) {
        if (cursor == null || !cursor.moveToFirst()) {
            return null;
        }
        Map<String, InAppCampaign> campaignMap = new HashMap<>();
        do {
            try {
                InAppCampaign campaign = inAppCampaignFromCursor(cursor);
                if (campaign != null) {
                    // Keyed by campaign id, so when two rows share an id the later row replaces
                    // the earlier one.
                    campaignMap.put(campaign.campaignMeta.campaignId, campaign);
                }
            } catch (Exception e) {
                Logger.e(TAG + " campaignListFromCursor() : ", e);
            }
        } while (cursor.moveToNext());

        return campaignMap;
    }

    /**
     * Holds only the state column, for updates that change a campaign's state and nothing else.
     */
    public ContentValues campaignStateToContentValues(CampaignState campaignState) {
        ContentValues cv = new ContentValues();
        cv.put("state", CampaignState.toJson(campaignState).toString());

        return cv;
    }

    public ContentValues campaignToContentValues(InAppCampaign campaign) {
        ContentValues cv = new ContentValues();

        // An _id of -1 means the campaign has no row id, so the column is left out. Any other
        // value is written as is.
        if (campaign._id != -1) {
            cv.put("_id", campaign._id);
        }

        // Priority, last updated time and template type are copied out of the meta into their own
        // columns, and the whole meta is also stored as JSON in campaign_meta. Both copies come
        // from the same object here.
        cv.put("campaign_id", campaign.campaignMeta.campaignId);
        cv.put("type", campaign.campaignType);
        cv.put("status", campaign.status);
        cv.put("state", CampaignState.toJson(campaign.campaignState).toString());
        cv.put("priority", campaign.campaignMeta.deliveryControl.priority);
        cv.put("last_updated_time", campaign.campaignMeta.lastUpdatedTime);
        cv.put("template_type", campaign.campaignMeta.templateType);
        cv.put("deletion_time", campaign.deletionTime);
        cv.put("last_received_time", campaign.lastReceivedTime);
        cv.put("campaign_meta", CampaignMeta.toJson(campaign.campaignMeta).toString());

        return cv;
    }

    /**
     * The campaign id is never read directly here. It comes from the parsed meta, or from column 1
     * when the meta column is empty.
     */
    public InAppCampaign inAppCampaignFromCursor(Cursor cursor) throws JSONException {
        InAppCampaign inAppCampaign = new InAppCampaign(
                cursor.getLong(0),
                cursor.getString(2),
                cursor.getString(3),
                cursor.getLong(8),
                cursor.getLong(9),
                cursorToCampaignMeta(cursor),
                cursorToCampaignState(cursor)
        );

        return inAppCampaign;
    }

    public ContentValues statToContentValues(StatModel statModel) {
        ContentValues cv = new ContentValues();

        // The same -1 rule as for campaigns decides whether _id is written.
        if (statModel._id != -1) {
            cv.put("_id", statModel._id);
        }

        cv.put("timestamp", statModel.timestamp);
        cv.put("request_id", statModel.requestId);
        cv.put("payload", statModel.statsJson.toString());

        return cv;
    }

    /**
     * Reads row id, timestamp, request id and payload JSON from columns 0 to 3 in that order. A
     * malformed payload throws JSONException.
     */
    public StatModel statFromCursor(Cursor cursor) throws JSONException {
        return new StatModel(cursor.getLong(0),
                cursor.getLong(1),
                cursor.getString(2),
                new JSONObject(cursor.getString(3)));
    }

}
