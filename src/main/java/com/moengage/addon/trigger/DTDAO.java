/*
 * Stores and reads device-trigger campaign rows through the app's content provider, at one content
 * URI fixed when the object is built. Incoming campaign lists are merged against the stored rows,
 * so row ids, display counters and, where needed, expiry times survive a resync; the writes go out
 * as batched provider operations. Queries filter by status, event name or campaign id, and each
 * cursor row becomes a TriggerMessage read by column position; rows that fail to convert are
 * dropped. Every cursor is closed in a finally block, and most failures are logged and reported as
 * null instead of being thrown.
 */
package com.moengage.addon.trigger;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.moe.pushlibrary.providers.MoEDataContract;
import com.moengage.core.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;

import org.json.JSONObject;

public class DTDAO {

    public Context mContext;
    /**
     * Base URI for the campaign table; single rows are addressed by appending the numeric _id as a
     * path segment.
     */
    public Uri DT_CONTENT_URI;

    public static final String TAG = "RTT_3.2.03_DTDAO";
    public static DTDAO _INSTANCE;

    public DTDAO(Context context) {
        mContext = context;
        DT_CONTENT_URI = MoEDataContract.DTEntity.getContentUri(mContext);
    }

    /**
     * Lazily creates one shared instance, and only the context passed on the first call is kept;
     * later context arguments are ignored.
     */
    public static DTDAO getInstance(Context context) {
        if (_INSTANCE == null)
            _INSTANCE = new DTDAO(context);
        return _INSTANCE;
    }

    /**
     * Merges a freshly received campaign list into storage: a campaign whose id is already stored
     * becomes an update of that row, and any other campaign becomes an insert.
     */
    public void addOrUpdateTriggerCampaigns(LinkedList<TriggerMessage> newCampaigns) {
        try {
            // A null result means no rows were found, or the read failed; either way every
            // incoming campaign is treated as new.
            LinkedList<TriggerMessage> storedCampaigns = getStoredCampaigns();
            ArrayList<ContentProviderOperation> insertOpsList = new ArrayList<>();
            ArrayList<ContentProviderOperation> updateOpsList = new ArrayList<>();

            if (storedCampaigns == null) {
                for (TriggerMessage triggerMsg : newCampaigns) {
                    insertOpsList.add(ContentProviderOperation.newInsert(DT_CONTENT_URI)
                            .withValues(getContentValues(triggerMsg))
                            .build());
                }
            } else {
                // for every new trigger
                for (TriggerMessage triggerMsg : newCampaigns) {
                    // loop through all the stored campaigns( assumes all have unique id) and deduplicate
                    boolean isAlreadyExists = false;
                    // This scan is linear per incoming campaign, and it stops at the first stored
                    // row with the same campaign id.
                    for (TriggerMessage storedTrigger : storedCampaigns) {
                        if (storedTrigger.campaignId.equals(triggerMsg.campaignId)) {
                            isAlreadyExists = true;
                            // _id, show count and last show time of stored need to be copied
                            triggerMsg._id = storedTrigger._id;
                            triggerMsg.state.showCount = storedTrigger.state.showCount;
                            triggerMsg.state.lastShowTime = storedTrigger.state.lastShowTime;
                            // if server sent expiry time as -1, copy it from previous
                            if (triggerMsg.rules.expiryTime == -1) {
                                triggerMsg.rules.expiryTime = storedTrigger.rules.expiryTime;
                            }
                            break;
                        }
                    }
                    if (isAlreadyExists) {
                        // The update URI ends in the row's _id, so exactly that row is rewritten
                        // with every column from the merged message.
                        updateOpsList.add(ContentProviderOperation.newUpdate(DT_CONTENT_URI
                                .buildUpon()
                                .appendPath(String.valueOf(triggerMsg._id))
                                .build())
                                .withValues(getContentValues(triggerMsg))
                                .build());
                    } else {
                        insertOpsList.add(ContentProviderOperation.newInsert(DT_CONTENT_URI)
                                .withValues(getContentValues(triggerMsg))
                                .build());
                    }
                }

            }

            // Updates are applied as one batch before inserts, in a separate batch, so a failure
            // in the insert batch does not undo updates that were already applied.
            if (!updateOpsList.isEmpty())
                mContext.getContentResolver().applyBatch(MoEDataContract.getAuthority(mContext), updateOpsList);

            if (!(insertOpsList.isEmpty()))
                mContext.getContentResolver().applyBatch(MoEDataContract.getAuthority(mContext), insertOpsList);
        } catch (Exception e) {
            Logger.e(TAG + "addOrUpdateTriggerCampaigns() : ", e);
        }
    }

    /**
     * Deletes rows whose expiry_time is earlier than the current wall-clock time in milliseconds,
     * and then rows whose status is "expired".
     */
    public void removeExpiredCampaigns() {
        try {
            long currTime = System.currentTimeMillis();
            int deletedCount = 0;
            //delete all expired
            deletedCount += mContext.getContentResolver().delete(DT_CONTENT_URI,
                    "expiry_time" + " < ?",
                    new String[]{Long.toString(currTime)});

            deletedCount += mContext.getContentResolver().delete(DT_CONTENT_URI,
                    "status" + " = ?",
                    new String[]{"expired"});

            // The logged total is the sum of both deletes; a row matching both conditions is
            // counted once, because the first delete already removed it.
            Logger.v(TAG + "removeExpiredCampaigns(): Number of device triggers records deleted: " + deletedCount);
        } catch (Exception e) {
            Logger.e(TAG + "removeExpiredCampaigns() : ", e);
        }
    }

    /**
     * Returns the campaign ids of rows whose status is "active", skipping null or empty ids.
     */
    public LinkedList<String> getActiveCampaignIds() {
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(
                    DT_CONTENT_URI,
                    new String[]{"campaign_id"},
                    "status" + " = ?",
                    new String[]{"active"},
                    null);
            // Null is returned both when no row matches and on failure, never an empty list.
            if (cursor != null && cursor.getCount() != 0) {
                LinkedList<String> activeCampIdList = new LinkedList<>();
                while (cursor.moveToNext()) {
                    String campId = cursor.getString(0);
                    if (!TextUtils.isEmpty(campId)) {
                        activeCampIdList.add(campId);
                    }
                }
                return activeCampIdList;
            }
            return null;
        } catch (Exception e) {
            Logger.e(TAG + "getActiveCampaignIds() : ", e);
            return null;
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Collects the distinct event names of active campaigns; several campaigns on the same event
     * add one entry.
     */
    public HashSet<String> getTriggerEventsIfAny() {
        Cursor cursor = null;
        try {
            HashSet<String> events = new HashSet<>();
            cursor = mContext.getContentResolver().query(
                    DT_CONTENT_URI,
                    new String[]{"event_name"},
                    "status" + " = ?",
                    new String[]{"active"},
                    null);
            // With no matching rows this returns an empty set, while a failure returns null, so
            // callers can tell "nothing active" apart from an error.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    events.add(cursor.getString(0));
                }
                while (cursor.moveToNext());

            }
            return events;
        } catch (Exception e) {
            Logger.e(TAG + "getTriggerEventsIfAny() : ", e);
            return null;
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Reads every stored row regardless of status, in the provider's default order; null means no
     * rows or a failed query.
     */
    public LinkedList<TriggerMessage> getStoredCampaigns() {
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(
                    DT_CONTENT_URI,
                    MoEDataContract.DTEntity.PROJECTION,
                    null,
                    null,
                    null);

            if (cursor != null && cursor.moveToFirst()) {
                LinkedList<TriggerMessage> triggerList = new LinkedList<TriggerMessage>();
                do {
                    // Rows that fail to convert come back as null and are left out, so the list
                    // can be shorter than the row count.
                    TriggerMessage msg = marshallTriggerMessage(cursor);
                    if (msg != null) {
                        triggerList.add(msg);
                    }
                }
                while (cursor.moveToNext());
                return triggerList;
            }
        } catch (Exception e) {
            Logger.e(TAG + "getStoredCampaigns() : ", e);
        } finally {
            closeCursor(cursor);
        }
        return null;
    }

    /**
     * Returns active campaigns keyed by campaign id; the LinkedHashMap keeps the order given by
     * DEFAULT_SORT_ORDER.
     */
    public LinkedHashMap<String, TriggerMessage> getAllActiveCampaigns() {
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(
                    DT_CONTENT_URI,
                    MoEDataContract.DTEntity.PROJECTION,
                    "status" + " = ?",
                    new String[]{"active"},
                    MoEDataContract.DTEntity.DEFAULT_SORT_ORDER);

            if (cursor != null && cursor.moveToFirst()) {
                LinkedHashMap<String, TriggerMessage> list = new LinkedHashMap<>();
                do {
                    TriggerMessage msg = marshallTriggerMessage(cursor);
                    if (msg != null) {
                        // If two rows share a campaign id, the later row's message replaces the
                        // value while the key keeps its first position.
                        list.put(msg.campaignId, msg);
                    }
                }
                while (cursor.moveToNext());
                return list;
            }
        } catch (Exception e) {
            Logger.e(TAG + "getAllActiveCampaigns() : ", e);
        } finally {
            closeCursor(cursor);
        }
        return null;
    }

    /**
     * Only the first matching row is converted; a conversion failure also gives null.
     */
    public TriggerMessage getCampaignById(String campId) {
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(DT_CONTENT_URI,
                    MoEDataContract.DTEntity.PROJECTION,
                    "campaign_id" + " = ?",
                    new String[]{campId},
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                return marshallTriggerMessage(cursor);
            }
            return null;
        } catch (Exception e) {
            Logger.e(TAG + " getCampaignById() : ", e);
            return null;
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Active campaigns listening for the given event, in DEFAULT_SORT_ORDER; an empty list means
     * none match, and null means the query failed.
     */
    public LinkedList<TriggerMessage> getCampaignsForEvent(String eventName) {
        Cursor cursor = null;
        try {
            LinkedList<TriggerMessage> triggerList = new LinkedList<TriggerMessage>();
            cursor = mContext.getContentResolver().query(
                    DT_CONTENT_URI,
                    MoEDataContract.DTEntity.PROJECTION,
                    "event_name" + " = ? AND " +
                            "status" + " = ?",
                    new String[]{eventName, "active"},
                    MoEDataContract.DTEntity.DEFAULT_SORT_ORDER);

            if (cursor != null && cursor.moveToFirst()) {

                do {
                    TriggerMessage msg = marshallTriggerMessage(cursor);
                    if (msg != null) {
                        triggerList.add(msg);
                    }
                }
                while (cursor.moveToNext());
            }
            return triggerList;
        } catch (Exception e) {
            Logger.e(TAG + "getCampaignsForEvent() : ", e);
        } finally {
            closeCursor(cursor);
        }
        return null;
    }

    /**
     * Writes only last_show_time and show_count to the row addressed by _id, then notifies
     * observers of that row's URI.
     */
    public boolean updateCampaignState(TriggerMessage trigMsg) {
        Uri uri = DT_CONTENT_URI
                .buildUpon()
                .appendPath(String.valueOf(trigMsg._id))
                .build();

        ContentValues values = new ContentValues();

        values.put("last_show_time", trigMsg.state.lastShowTime);
        values.put("show_count", trigMsg.state.showCount);

        // This method has no try/catch, so provider errors reach the caller; the result is true
        // when at least one row was changed.
        int count = mContext.getContentResolver().update(uri, values, null, null);
        mContext.getContentResolver().notifyChange(uri, null);
        return count > 0;
    }

    /**
     * Maps a message to column values for insert or update; null for a null message or on failure.
     */
    private ContentValues getContentValues(TriggerMessage msg) {
        if (msg == null) {
            return null;
        }
        try {
            ContentValues values = new ContentValues();
            // An _id of 0 marks a message never stored, so the column is left out and the provider
            // assigns one on insert.
            if (msg._id != 0)
                values.put("_id", msg._id);
            values.put("campaign_id", msg.campaignId);
            values.put("campaign_type", msg.campaignType);

            values.put("event_name", msg.triggerEventName);
            if (msg.payload != null) {
                values.put("payload", msg.payload.toString());
            }
            if (msg.campaignPayload != null) {
                values.put("campaign_payload", msg.campaignPayload.toString());
            }
            // Booleans are stored as 1 or 0, matching the == 1 checks used when reading rows back.
            values.put("max_count", msg.rules.maxCount);
            values.put("minimum_delay", msg.rules.minimumDelay);
            values.put("should_show_offline", msg.rules.shouldShowOffline ? 1 : 0);
            values.put("max_sync_delay_time", msg.rules.maxSyncDelay);
            values.put("expiry_time", msg.rules.expiryTime);
            values.put("priority", msg.rules.priority);
            values.put("should_ignore_dnd", (msg.rules.shouldIgnoreDND ? 1 : 0));
            values.put("delay_before_showing", msg.rules.showDelay);
            values.put("status", msg.state.status);
            values.put("last_updated_time", msg.state.lastUpdatedTime);
            values.put("show_count", msg.state.showCount);
            values.put("last_show_time", msg.state.lastShowTime);
            return values;
        } catch (Exception e) {
            Logger.e(TAG + "getContentValues() : ", e);
            return null;
        }
    }

    /**
     * Builds a message from the cursor's current row, reading by position, so these indices must
     * match the order of DTEntity.PROJECTION.
     */
    private TriggerMessage marshallTriggerMessage(Cursor cursor) {
        try {
            TriggerMessage msg = new TriggerMessage();
            msg._id = cursor.getLong(0);
            msg.campaignId = cursor.getString(1);
            msg.triggerEventName = cursor.getString(2);
            String evPayload = cursor.getString(3);
            // Null or empty payload text leaves the JSON field unset; text that does not parse as
            // JSON throws and makes the whole row null.
            if (!TextUtils.isEmpty(evPayload))
                msg.payload = new JSONObject(evPayload);
            String cmpPayload = cursor.getString(4);
            if (!TextUtils.isEmpty(cmpPayload))
                msg.campaignPayload = new JSONObject(cmpPayload);
            msg.campaignType = cursor.getString(5);
            msg.rules.maxCount = cursor.getLong(6);
            msg.rules.minimumDelay = cursor.getLong(7);
            msg.rules.shouldShowOffline = (cursor.getInt(8) == 1);
            msg.rules.maxSyncDelay = cursor.getLong(9);
            msg.rules.expiryTime = cursor.getLong(10);
            msg.rules.priority = cursor.getInt(11);
            // Positions 16 and 17 are read before 12 to 15 because the indices follow column
            // positions, not the order of the fields.
            msg.rules.shouldIgnoreDND = (cursor.getInt(16) == 1);
            msg.rules.showDelay = cursor.getInt(17);
            msg.state.lastShowTime = cursor.getLong(12);
            msg.state.showCount = cursor.getLong(13);
            msg.state.lastUpdatedTime = cursor.getLong(14);
            msg.state.status = cursor.getString(15);
            // A null status throws inside the try, so such a row yields null and the callers skip
            // it.
            msg.state.isActive = msg.state.status.equals("active");
            return msg;
        } catch (Exception e) {
            Logger.e(TAG + "marshallTriggerMessage() : ", e);
            return null;
        }

    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null)
            cursor.close();
    }
}
