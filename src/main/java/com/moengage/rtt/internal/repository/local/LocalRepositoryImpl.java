/*
 * Backs the local repository with two stores. Single values (sync, show, do-not-disturb and delay)
 * go through a shared-preference helper that is fetched from StorageProvider on every call.
 * Campaign rows go in the DEVICE_TRIGGERS table, reached through one DbAdapter taken at
 * construction. MarshallingHelper converts between TriggerCampaign objects and rows in both
 * directions. Campaign writes go through addOrUpdateCampaigns, which reads every stored row first
 * and carries over its database id, state and expiry before overwriting it. Reads close their
 * cursor on every path and mostly return empty results or null rather than throwing.
 */
package com.moengage.rtt.internal.repository.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.BaseRequest;
import com.moengage.core.internal.model.database.QueryParams;
import com.moengage.core.internal.model.database.WhereClause;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.core.internal.storage.database.DbAdapter;
import com.moengage.core.internal.storage.database.contract.RttDataContract;
import com.moengage.core.internal.storage.preference.SharedPrefHelper;
import com.moengage.core.internal.utils.MoEUtils;
import com.moengage.core.internal.utils.RestUtils;
import com.moengage.core.model.FeatureStatus;
import com.moengage.rtt.internal.model.DndTime;
import com.moengage.rtt.internal.model.TriggerCampaign;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

import unnamed.CollectionHelper;
import unnamed.Checks;

public final class LocalRepositoryImpl implements LocalRepository {
    private final Context context;
    private final DbAdapter dbAdapter;
    private final SdkConfig sdkConfig;
    private final String tag = "RTT_1.2.00_LocalRepositoryImpl";
    private final MarshallingHelper marshallingHelper = new MarshallingHelper();

    public LocalRepositoryImpl(Context context, SdkConfig sdkConfig) {
        Checks.notNullParameter(context, "context");
        Checks.notNullParameter(sdkConfig, "sdkConfig");
        this.context = context;
        this.sdkConfig = sdkConfig;
        this.dbAdapter = StorageProvider.INSTANCE.getDbAdapter(context);
    }

    @Override // com.moengage.rtt.internal.repository.local.LocalRepository
    public long getLastSyncTime() {
        // Returns 0 when no sync has been stored yet, including right after clearData removes the
        // key.
        return StorageProvider.INSTANCE.getSharedPreference(this.context, this.sdkConfig).getLong("dt_last_sync_time", 0L);
    }

    @Override // com.moengage.rtt.internal.repository.local.LocalRepository
    public void storeLastSyncTime(long lastSyncTime) {
        StorageProvider.INSTANCE.getSharedPreference(this.context, this.sdkConfig).putLong("dt_last_sync_time", lastSyncTime);
    }

    @Override // com.moengage.rtt.internal.repository.local.LocalRepository
    public long getLastShowTime() {
        // 0 means no show time has been recorded; clearData removes this key too.
        return StorageProvider.INSTANCE.getSharedPreference(this.context, this.sdkConfig).getLong("dt_last_show_time", 0L);
    }

    @Override // com.moengage.rtt.internal.repository.local.LocalRepository
    public void storeLastShowTime(long lastShowTime) {
        StorageProvider.INSTANCE.getSharedPreference(this.context, this.sdkConfig).putLong("dt_last_show_time", lastShowTime);
    }

    @Override // com.moengage.rtt.internal.repository.local.LocalRepository
    public BaseRequest getBaseRequest() throws JSONException {
        // The request is built from the context alone; the SDK config held here is not passed on.
        BaseRequest baseRequest = RestUtils.getBaseRequest(this.context);
        Checks.notNullExpression(baseRequest, "RestUtils.getBaseRequest(context)");
        return baseRequest;
    }

    @Override // com.moengage.rtt.internal.repository.local.LocalRepository
    public void addOrUpdateCampaigns(List<TriggerCampaign> campaigns) {
        TriggerCampaign storedCampaign;
        Checks.notNullParameter(campaigns, "campaigns");
        try {
            // Reads every stored row regardless of status. A failed query also yields an empty
            // list, which sends the whole batch down the bulk-insert path below.
            List<TriggerCampaign> storedCampaigns = getStoredCampaigns();
            // With nothing stored, the batch is inserted in one call and no per-campaign matching
            // is done; campaigns whose id is -1 get no _id value written.
            if (storedCampaigns.isEmpty()) {
                ArrayList<ContentValues> contentValuesList = new ArrayList<>(campaigns.size());
                for (TriggerCampaign campaign : campaigns) {
                    contentValuesList.add(marshallingHelper.getContentValues$realtime_trigger_release(campaign));
                }
                dbAdapter.bulkInsert("DEVICE_TRIGGERS", contentValuesList);
                return;
            }
            // Each incoming campaign is matched against the snapshot read above, not against rows
            // inserted earlier in this loop. So two incoming campaigns with the same id are both
            // inserted when no stored row matches them.
            for (TriggerCampaign campaign : campaigns) {
                // A stored campaign is used only if exactly one matches the campaign id.
                Iterator<TriggerCampaign> iterator = storedCampaigns.iterator();
                boolean found = false;
                TriggerCampaign match = null;
                while (true) {
                    if (!iterator.hasNext()) {
                        storedCampaign = found ? match : null;
                        break;
                    }
                    TriggerCampaign next = iterator.next();
                    if (Checks.areEqual(next.getCampaignId(), campaign.getCampaignId())) {
                        if (!found) {
                            found = true;
                            match = next;
                        } else {
                            // A second stored row with the same campaign id abandons the match, so
                            // the campaign is inserted as a further row and neither existing row
                            // is touched.
                            storedCampaign = null;
                            break;
                        }
                    }
                }
                if (storedCampaign != null) {
                    // Copies the stored _id, state and possibly expiry into the incoming campaign
                    // first. The following update finds the row by that _id and writes every
                    // mapped column, so without this step the show count and last show time would
                    // be overwritten with the incoming values.
                    updateCampaign(campaign, storedCampaign);
                    updateCampaign(campaign);
                } else {
                    addCampaign(campaign);
                }
            }
        } catch (Exception e) {
            // Any failure ends the loop, so campaigns after the failing one are neither added nor
            // updated, while earlier ones have already been written.
            Logger.e(this.tag + " addOrUpdateCampaigns() : ", e);
        }
    }

    @Override // com.moengage.rtt.internal.repository.local.LocalRepository
    public List<TriggerCampaign> getCampaignsForEvent(String eventName) {
        Checks.notNullParameter(eventName, "eventName");
        Cursor cursor = null;
        try {
            String[] projection = RttDataContract.RttEntity.PROJECTION;
            Checks.notNullExpression(projection, "RttEntity.PROJECTION");
            // Only active rows with exactly this event name are returned, in the contract's
            // default sort order. The helper positions the cursor itself, and drops rows it cannot
            // parse.
            cursor = dbAdapter.query("DEVICE_TRIGGERS", new QueryParams(projection, new WhereClause("event_name = ? AND status = ?", new String[]{eventName, "active"}), null, null, RttDataContract.RttEntity.DEFAULT_SORT_ORDER, 0, 44, null));
            if (cursor != null) {
                List<TriggerCampaign> campaignsFromCursor = marshallingHelper.campaignsFromCursor$realtime_trigger_release(cursor);
                cursor.close();
                return campaignsFromCursor;
            }
            return CollectionHelper.emptyList();
        } catch (Exception e) {
            Logger.e(this.tag + " getCampaignsForEvent() : ", e);
            if (cursor != null) {
                cursor.close();
            }
            // A query or mapping failure is logged and reported as no campaigns rather than as an
            // exception.
            return CollectionHelper.emptyList();
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    @Override // com.moengage.rtt.internal.repository.local.LocalRepository
    public Set<String> getActiveCampaignIds() {
        // Keeps ids in cursor order and collapses duplicates across rows into one entry.
        LinkedHashSet<String> campaignIds = new LinkedHashSet<>();
        Cursor cursor = null;
        try {
            // Fetches only the campaign_id column, and only for active rows.
            cursor = dbAdapter.query("DEVICE_TRIGGERS", new QueryParams(new String[]{"campaign_id"}, new WhereClause("status = ?", new String[]{"active"}), null, null, null, 0, 60, null));
            if (cursor != null) {
                if (!(cursor.getCount() == 0)) {
                    while (cursor.moveToNext()) {
                        String campaignId = cursor.getString(0);
                        // Ids that MoEUtils treats as empty are skipped.
                        if (!MoEUtils.isEmptyString(campaignId)) {
                            Checks.notNullExpression(campaignId, "id");
                            campaignIds.add(campaignId);
                        }
                    }
                    cursor.close();
                    return campaignIds;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            return campaignIds;
        } catch (Exception e) {
            Logger.e(this.tag + " getActiveCampaignIds() : ", e);
            if (cursor != null) {
                cursor.close();
            }
            // Ids read before the failure are kept, so the result may be partial rather than
            // empty.
            return campaignIds;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    @Override // com.moengage.rtt.internal.repository.local.LocalRepository
    public FeatureStatus getFeatureStatus() {
        // Reads from the core repository for the same context and config, not from this module's
        // own keys.
        return StorageProvider.INSTANCE.getRepository(this.context, this.sdkConfig).getFeatureStatus();
    }

    @Override // com.moengage.rtt.internal.repository.local.LocalRepository
    public TriggerCampaign getCampaignById(String campaignId) {
        Checks.notNullParameter(campaignId, "campaignId");
        Cursor cursor = null;
        try {
            String[] projection = RttDataContract.RttEntity.PROJECTION;
            Checks.notNullExpression(projection, "RttEntity.PROJECTION");
            // Matches only active rows; if several share the id, the first in default sort order
            // wins. moveToFirst is needed because the helper reads the current row without moving.
            // Returns null when there is no row, the query fails, or the row cannot be parsed.
            cursor = dbAdapter.query("DEVICE_TRIGGERS", new QueryParams(projection, new WhereClause("campaign_id = ? AND status = ?", new String[]{campaignId, "active"}), null, null, RttDataContract.RttEntity.DEFAULT_SORT_ORDER, 0, 44, null));
            if (cursor != null && cursor.moveToFirst()) {
                TriggerCampaign campaignFromCursor = marshallingHelper.campaignFromCursor(cursor);
                cursor.close();
                return campaignFromCursor;
            }
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } catch (Exception e) {
            Logger.e(this.tag + " getCampaignById() : ", e);
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    @Override // com.moengage.rtt.internal.repository.local.LocalRepository
    public boolean isPushNotificationOptedOut() {
        // Taken from the core repository's device preferences, not from RTT storage.
        return StorageProvider.INSTANCE.getRepository(this.context, this.sdkConfig).getDevicePreferences().isPushOptedOut;
    }

    /**
     * Carries stored identity and progress onto a freshly received campaign: the row id, so the
     * later update targets the same row, and the show state. An incoming expiry of -1 is replaced
     * by the stored one. For example, stored 5000 with incoming -1 gives 5000, while incoming 7000
     * stays 7000.
     */
    private final void updateCampaign(TriggerCampaign campaign, TriggerCampaign storedCampaign) {
        campaign.setId(storedCampaign.getId());
        campaign.setState(storedCampaign.getState());
        if (campaign.getExpiry() == -1) {
            campaign.setExpiry(storedCampaign.getExpiry());
        }
    }

    public final List<TriggerCampaign> getStoredCampaigns() {
        Cursor cursor = null;
        try {
            String[] projection = RttDataContract.RttEntity.PROJECTION;
            Checks.notNullExpression(projection, "RttEntity.PROJECTION");
            // No WHERE clause, so active and expired rows alike are returned; this is the full set
            // addOrUpdateCampaigns matches against.
            cursor = dbAdapter.query("DEVICE_TRIGGERS", new QueryParams(projection, null, null, null, null, 0, 60, null));
            // moveToFirst here only screens out an empty result; the helper moves to the first row
            // again before mapping.
            if (cursor != null && cursor.moveToFirst()) {
                List<TriggerCampaign> campaignsFromCursor = marshallingHelper.campaignsFromCursor$realtime_trigger_release(cursor);
                cursor.close();
                return campaignsFromCursor;
            }
            List<TriggerCampaign> emptyList = CollectionHelper.emptyList();
            if (cursor != null) {
                cursor.close();
            }
            return emptyList;
        } catch (Exception e) {
            Logger.e(this.tag + " getStoredCampaigns() : ", e);
            if (cursor != null) {
                cursor.close();
            }
            return CollectionHelper.emptyList();
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    @Override // com.moengage.rtt.internal.repository.local.LocalRepository
    public void storeDndTime(DndTime dndTime) {
        Checks.notNullParameter(dndTime, "dndTime");
        SharedPrefHelper sharedPreference = StorageProvider.INSTANCE.getSharedPreference(this.context, this.sdkConfig);
        // Start and end are kept under separate keys, which getDndTime reads back into one
        // DndTime.
        sharedPreference.putLong("dt_dnd_start", dndTime.getStartTime());
        sharedPreference.putLong("dt_dnd_end", dndTime.getEndTime());
    }

    @Override // com.moengage.rtt.internal.repository.local.LocalRepository
    public DndTime getDndTime() {
        // Both ends default to -1 when never stored or after clearData removes them.
        return new DndTime(StorageProvider.INSTANCE.getSharedPreference(this.context, this.sdkConfig).getLong("dt_dnd_start", -1L), StorageProvider.INSTANCE.getSharedPreference(this.context, this.sdkConfig).getLong("dt_dnd_end", -1L));
    }

    @Override // com.moengage.rtt.internal.repository.local.LocalRepository
    public void storeGlobalDelay(long globalDelay) {
        StorageProvider.INSTANCE.getSharedPreference(this.context, this.sdkConfig).putLong("dt_minimum_delay", globalDelay);
    }

    @Override // com.moengage.rtt.internal.repository.local.LocalRepository
    public long getGlobalDelay() {
        // Defaults to 0 when unset. clearData does not remove this key, so the delay survives a
        // data clear.
        return StorageProvider.INSTANCE.getSharedPreference(this.context, this.sdkConfig).getLong("dt_minimum_delay", 0L);
    }

    @Override // com.moengage.rtt.internal.repository.local.LocalRepository
    public Set<String> getTriggerEvents() {
        HashSet<String> triggerEvents = new HashSet<>();
        Cursor cursor = null;
        try {
            // A HashSet gathers each distinct event name of active campaigns once, in no set
            // order. The finally block closes the cursor whether or not reading failed, and a
            // failure returns the names read so far.
            cursor = dbAdapter.query("DEVICE_TRIGGERS", new QueryParams(new String[]{"event_name"}, new WhereClause("status = ?", new String[]{"active"}), null, null, null, 0, 60, null));
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    triggerEvents.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Logger.e(this.tag + " getTriggerEvents() : ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return triggerEvents;
    }

    @Override // com.moengage.rtt.internal.repository.local.LocalRepository
    public void clearData() {
        SharedPrefHelper sharedPreference = StorageProvider.INSTANCE.getSharedPreference(this.context, this.sdkConfig);
        sharedPreference.removeKey("dt_last_sync_time");
        sharedPreference.removeKey("dt_last_show_time");
        sharedPreference.removeKey("dt_dnd_end");
        sharedPreference.removeKey("dt_dnd_start");
        // A null WHERE clause deletes every campaign row, whatever its status.
        dbAdapter.delete("DEVICE_TRIGGERS", null);
    }

    @Override // com.moengage.rtt.internal.repository.local.LocalRepository
    public int deleteExpiredCampaigns(long timestamp) {
        int i = 0;
        try {
            // Removes rows past their expiry or marked expired in one statement. With timestamp
            // 1000, a row expiring at 999 is deleted and one at 1000 is kept. The method returns 0
            // if the delete throws.
            i = dbAdapter.delete("DEVICE_TRIGGERS", new WhereClause("expiry_time < ? OR status = ?", new String[]{String.valueOf(timestamp), "expired"}));
            Logger.v(' ' + this.tag + " removeExpiredCampaigns(): Number of device triggers records deleted: " + i);
        } catch (Exception e) {
            Logger.e(this.tag + " removeExpiredCampaigns() : ", e);
        }
        return i;
    }

    @Override // com.moengage.rtt.internal.repository.local.LocalRepository
    public int updateCampaignState(TriggerCampaign campaign) {
        Checks.notNullParameter(campaign, "campaign");
        ContentValues contentValues = new ContentValues();
        // Writes only the two show-tracking columns and leaves the rest of the row as is. The row
        // is found by database _id, so the campaign must carry the id it was read or matched with;
        // the result is 0 when no row has that id.
        contentValues.put("last_show_time", Long.valueOf(campaign.getState().getLastShowTime()));
        contentValues.put("show_count", Long.valueOf(campaign.getState().getShowCount()));
        return dbAdapter.update("DEVICE_TRIGGERS", contentValues, new WhereClause("_id = ? ", new String[]{String.valueOf(campaign.getId())}));
    }

    public final long addCampaign(TriggerCampaign triggerCampaign) {
        Checks.notNullParameter(triggerCampaign, "triggerCampaign");
        // Returns whatever the adapter's insert reports; the caller in this class ignores it.
        return dbAdapter.insert("DEVICE_TRIGGERS", marshallingHelper.getContentValues$realtime_trigger_release(triggerCampaign));
    }

    public final int updateCampaign(TriggerCampaign triggerCampaign) {
        Checks.notNullParameter(triggerCampaign, "triggerCampaign");
        // Rewrites every mapped column of the row whose _id equals the campaign's id and returns
        // the number of rows changed.
        return dbAdapter.update("DEVICE_TRIGGERS", marshallingHelper.getContentValues$realtime_trigger_release(triggerCampaign), new WhereClause("_id = ? ", new String[]{String.valueOf(triggerCampaign.getId())}));
    }
}
