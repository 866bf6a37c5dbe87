/*
 * Declares the storage operations for trigger campaigns and the delivery settings around them.
 * Sync time, show time, the do-not-disturb window and the global delay are kept as single values.
 * Campaign rows can be added, updated, queried by event or id, and pruned. It also gives read-only
 * access to request data, feature status and the push opt-out flag.
 */
package com.moengage.rtt.internal.repository.local;

import com.moengage.core.internal.model.BaseRequest;
import com.moengage.core.model.FeatureStatus;
import com.moengage.rtt.internal.model.DndTime;
import com.moengage.rtt.internal.model.TriggerCampaign;

import java.util.List;
import java.util.Set;

import org.json.JSONException;

public interface LocalRepository {
    long getLastSyncTime();

    void storeLastSyncTime(long lastSyncTime);

    long getLastShowTime();

    void storeLastShowTime(long lastShowTime);

    void storeDndTime(DndTime dndTime);

    DndTime getDndTime();

    void storeGlobalDelay(long globalDelay);

    long getGlobalDelay();

    BaseRequest getBaseRequest() throws JSONException;

    FeatureStatus getFeatureStatus();

    boolean isPushNotificationOptedOut();

    void addOrUpdateCampaigns(List<TriggerCampaign> campaigns);

    int deleteExpiredCampaigns(long timestamp);

    int updateCampaignState(TriggerCampaign campaign);

    TriggerCampaign getCampaignById(String campaignId);

    List<TriggerCampaign> getCampaignsForEvent(String eventName);

    Set<String> getActiveCampaignIds();

    Set<String> getTriggerEvents();

    void clearData();
}
