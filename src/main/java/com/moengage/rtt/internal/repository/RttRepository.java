/*
 * Fronts both the remote and the local campaign repositories. Most interface methods simply
 * forward to one of them, while a few combine the two into the real-time trigger flows.
 * syncCampaigns$realtime_trigger_release pulls campaigns from the server and persists them, and
 * getCampaignToShow$realtime_trigger_release picks a stored campaign for an incoming event.
 * getCampaignPayload$realtime_trigger_release asks the server for campaign content, and
 * updateCampaignState(campaign, showTime) records a display. The RttCache of trigger event names
 * is refreshed only at the end of a successful sync, so it mirrors storage after expired campaigns
 * are removed.
 */
package com.moengage.rtt.internal.repository;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.data.events.EventUtilKt;
import com.moengage.core.internal.data.events.EventUtils;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.BaseRequest;
import com.moengage.core.internal.model.Event;
import com.moengage.core.internal.remoteconfig.RConfigManager;
import com.moengage.core.internal.utils.MoEUtils;
import com.moengage.core.model.FeatureStatus;
import com.moengage.evaluator.ConditionEvaluator;
import com.moengage.rtt.internal.Evaluator;
import com.moengage.rtt.internal.RttController;
import com.moengage.rtt.internal.model.DndTime;
import com.moengage.rtt.internal.model.SyncData;
import com.moengage.rtt.internal.model.TriggerCampaign;
import com.moengage.rtt.internal.model.network.SyncRequest;
import com.moengage.rtt.internal.model.network.SyncResponse;
import com.moengage.rtt.internal.model.network.UisData;
import com.moengage.rtt.internal.model.network.UisRequest;
import com.moengage.rtt.internal.model.network.UisResponse;
import com.moengage.rtt.internal.repository.local.LocalRepository;
import com.moengage.rtt.internal.repository.remote.RemoteRepository;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class RttRepository implements RemoteRepository, LocalRepository {
    private final RemoteRepository remoteRepository;

    private final LocalRepository localRepository;

    private final RttCache cache;

    private final SdkConfig sdkConfig;

    private final String tag;

    /**
     * Sends the campaign id, the event as data-point JSON and the default time-zone id to the
     * remote uisCheck. Returns the response's UisData on success and null otherwise. A
     * JSONException from getBaseRequest propagates to the caller rather than being caught here.
     */
    public final UisData getCampaignPayload$realtime_trigger_release(TriggerCampaign campaign, Event event)
            throws JSONException {
        Intrinsics.checkNotNullParameter(campaign, "campaign");
        Intrinsics.checkNotNullParameter(event, "event");
        BaseRequest baseRequest = this.getBaseRequest();
        String campaignId = campaign.getCampaignId();

        JSONObject dataPointJson = EventUtils.getDataPointJson(event.name, event.attributes);
        Intrinsics.checkNotNullExpressionValue(dataPointJson, "EventUtils.getDataPointJ\u2026t.name, event.attributes)");
        TimeZone timeZone = TimeZone.getDefault();
        Intrinsics.checkNotNullExpressionValue(timeZone, "TimeZone.getDefault()");
        String timeZoneId = timeZone.getID();
        Intrinsics.checkNotNullExpressionValue(timeZoneId,"TimeZone.getDefault().id");
        UisRequest uisRequest = new UisRequest(baseRequest,campaignId, dataPointJson, timeZoneId );
        UisResponse uisResponse = this.uisCheck(uisRequest);
        return uisResponse.isSuccess() ? uisResponse.getUisData() : null;
    }

    /**
     * Converts the event attributes into the evaluation package's format and runs the campaign's
     * trigger condition against them. Any exception, such as a malformed condition, is logged and
     * treated as not satisfied, so that campaign is skipped rather than aborting selection.
     */
    private final boolean hasConditionSatisfied(Event event, TriggerCampaign campaign) {
        try {
            JSONObject eventAttributes = event.attributes;
            Intrinsics.checkNotNullExpressionValue(eventAttributes, "event.attributes");
            JSONObject attributes = EventUtilKt.transformEventAttributesForEvaluationPackage(eventAttributes);
            Logger.v(this.tag + " hasConditionSatisfied() : condition: " + campaign.getTriggerCondition().getCondition() + " \n attributes: " + attributes);
            ConditionEvaluator evaluator = new ConditionEvaluator(campaign.getTriggerCondition().getCondition(), attributes);
            return evaluator.evaluate();
        } catch (Exception e) {
            Logger.e(this.tag + " hasConditionSatisfied() : ", e);
            return false;
        }

    }

    @Override
    public int updateCampaignState(TriggerCampaign campaign) {
        Intrinsics.checkNotNullParameter(campaign, "campaign");
        return localRepository.updateCampaignState(campaign);
    }

    /**
     * Returns the first stored campaign for the event's name that passes Evaluator's delivery
     * checks and whose trigger condition matches the event's attributes. The list order from local
     * storage therefore sets priority. Returns null when there are no campaigns, when none
     * qualify, or when anything throws.
     */
    public final TriggerCampaign getCampaignToShow$realtime_trigger_release(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        try {
            String eventName = event.name;
            Intrinsics.checkNotNullExpressionValue(eventName, "event.name");
            List campaigns = this.getCampaignsForEvent(eventName);

            if (campaigns.isEmpty()) {
                return null;
            } else {
                Logger.v(this.tag + " getCampaignToShow() : Campaigns for event " + campaigns);
                Evaluator evaluator = new Evaluator();
                // Read once before the loop, so every campaign is judged against the same sync
                // time and clock value.
                long lastSyncTime = this.getLastSyncTime();
                long currentTime = MoEUtils.currentMillis();
                Iterator iterator = campaigns.iterator();
                TriggerCampaign triggerCampaign;

                // first campaign that passes the delivery checks and whose trigger condition matches the event
                do {
                    if (!iterator.hasNext()) {
                        Logger.v(this.tag + " getCampaignToShow() : Did not find a valid campaign.");
                        return null;
                    }

                    // The || short-circuits, so the condition is evaluated only for campaigns that
                    // already pass the delivery checks. For example, with [A, B, C], where A fails
                    // delivery, B passes delivery but its condition is false, and C passes both,
                    // the loop skips A and B and returns C.
                    triggerCampaign = (TriggerCampaign) iterator.next();
                } while (!evaluator.canShowTriggerMessage$realtime_trigger_release(triggerCampaign, lastSyncTime, currentTime) || !this.hasConditionSatisfied(event, triggerCampaign));

                return triggerCampaign;
            }
        } catch (Exception e) {
            Logger.e(this.tag + " getCampaignToShow() : ", e);
            return null;
        }
    }

    /**
     * Builds the request before the feature checks, so a JSONException from getBaseRequest escapes
     * this method, while everything after that point is caught and logged. The request carries the
     * ids of the active stored campaigns and the previously stored last sync time.
     */
    public final void syncCampaigns$realtime_trigger_release() throws JSONException {
        BaseRequest baseRequest = this.getBaseRequest();
        Set<String> activeCampaignIds = this.getActiveCampaignIds();
        long lastSyncTime = this.getLastSyncTime();
        TimeZone timeZone = TimeZone.getDefault();
        Intrinsics.checkNotNullExpressionValue(timeZone, "TimeZone.getDefault()");
        String timeZoneId = timeZone.getID();
        Intrinsics.checkNotNullExpressionValue(timeZoneId,"TimeZone.getDefault().id");
        SyncRequest syncRequest = new SyncRequest(baseRequest,activeCampaignIds,lastSyncTime,timeZoneId);

        try {
            // Nothing is sent when the remote config disables the app or the RTT feature, or when
            // the stored feature status says the SDK is disabled.
            if (!RConfigManager.INSTANCE.getConfig().isAppEnabled() || !RConfigManager.INSTANCE.getConfig().isRttEnabled()) {
                Logger.v(this.tag + " syncCampaigns() : Account or feature blocked will not make api call.");
                return;
            }

            if (!this.getFeatureStatus().isSdkEnabled()) {
                Logger.v(this.tag + " syncCampaigns() : SDK disabled.");
                return;
            }

            Logger.v(this.tag + " syncCampaigns() : Will sync campaigns");
            SyncResponse syncResponse = this.syncCampaigns(syncRequest);
            // A failed or empty response leaves stored data, the last sync time and the cache
            // unchanged.
            if (syncResponse.isSuccess() && syncResponse.getSyncData() != null) {
                SyncData syncData = syncResponse.getSyncData();
                this.storeGlobalDelay(syncData.getGlobalDelay());
                this.storeDndTime(syncData.getDndTime());
                // The new last sync time is the moment the response is handled, not the moment the
                // request was built.
                this.storeLastSyncTime(MoEUtils.currentMillis());
                RttController.INSTANCE.setHasSynced$realtime_trigger_release(true);
                // Campaigns are upserted before the expiry cleanup runs, so the newly received
                // campaigns are subject to that cleanup too.
                this.addOrUpdateCampaigns(syncData.getCampaigns());
                this.deleteExpiredCampaigns(MoEUtils.currentMillis());
                // Refreshed last, so the cached trigger events come from storage after both the
                // upsert and the cleanup.
                this.cache.setTriggerEvents(this.getTriggerEvents());
                Logger.v(this.tag + " syncCampaigns() : Trigger Events: " + this.cache.getTriggerEvents());
            }
        } catch (Exception e) {
            Logger.e(this.tag + " syncCampaigns() : ", e);
        }
    }

    /**
     * This and the overrides below add no logic; their behaviour comes from the local or remote
     * repository passed to the constructor.
     */
    @Override
    public void addOrUpdateCampaigns(List<TriggerCampaign> campaigns) {
        Intrinsics.checkNotNullParameter(campaigns, "campaigns");
        this.localRepository.addOrUpdateCampaigns(campaigns);
    }

    @Override
    public int deleteExpiredCampaigns(long currentTime) {
        return this.localRepository.deleteExpiredCampaigns(currentTime);
    }

    @Override
    public void storeDndTime(DndTime dndTime) {
        Intrinsics.checkNotNullParameter(dndTime, "dndTime");
        this.localRepository.storeDndTime(dndTime);
    }

    @Override
    public long getGlobalDelay() {
        return this.localRepository.getGlobalDelay();
    }

    @Override
    public void storeGlobalDelay(long globalDelay) {
        this.localRepository.storeGlobalDelay(globalDelay);
    }

    @Override
    public long getLastSyncTime() {
        return this.localRepository.getLastSyncTime();
    }

    @Override
    public void storeLastSyncTime(long lastSyncTime) {
        this.localRepository.storeLastSyncTime(lastSyncTime);
    }

    @Override
    public long getLastShowTime() {
        return this.localRepository.getLastShowTime();
    }

    @Override
    public boolean isPushNotificationOptedOut() {
        return this.localRepository.isPushNotificationOptedOut();
    }

    @Override
    public void storeLastShowTime(long timeInMillis) {
        this.localRepository.storeLastShowTime(timeInMillis);
    }

    @Override
    public void clearData() {
        this.localRepository.clearData();
    }

    @Override
    public BaseRequest getBaseRequest() throws JSONException {
        return this.localRepository.getBaseRequest();
    }

    @Override
    public TriggerCampaign getCampaignById(String campaignId) {
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        return this.localRepository.getCampaignById(campaignId);
    }

    @Override
    public List<TriggerCampaign> getCampaignsForEvent(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        return this.localRepository.getCampaignsForEvent(eventName);
    }

    @Override
    public Set<String> getActiveCampaignIds() {
        return this.localRepository.getActiveCampaignIds();
    }

    @Override
    public Set<String> getTriggerEvents() {
        return this.localRepository.getTriggerEvents();
    }

    @Override
    public DndTime getDndTime() {
        return this.localRepository.getDndTime();
    }

    @Override
    public FeatureStatus getFeatureStatus() {
        return this.localRepository.getFeatureStatus();
    }

    @Override
    public SyncResponse syncCampaigns(SyncRequest syncRequest) {
        Intrinsics.checkNotNullParameter(syncRequest, "syncRequest");
        return this.remoteRepository.syncCampaigns(syncRequest);
    }

    @Override
    public UisResponse uisCheck(UisRequest uisRequest) {
        Intrinsics.checkNotNullParameter( uisRequest, "uisRequest");
        return this.remoteRepository.uisCheck(uisRequest);
    }

    public final RttCache getCache() {
        return this.cache;
    }

    public final SdkConfig getSdkConfig() {
        return this.sdkConfig;
    }

    /**
     * Records a display. It stores showTime as the global last show time, sets the campaign's last
     * show time and increments its show count (for example 2 becomes 3), then persists the
     * campaign. The caller's instance is changed in place, and the state is updated before
     * persisting so the stored campaign gets the new values.
     */
    public final void updateCampaignState(TriggerCampaign campaign, long showTime) {
        Intrinsics.checkNotNullParameter(campaign, "campaign");
        this.storeLastShowTime(showTime);
        campaign.getState().setLastShowTime(showTime);
        campaign.getState().setShowCount(campaign.getState().getShowCount() + 1);
        this.updateCampaignState(campaign);
    }

    public RttRepository(RemoteRepository remoteRepository, LocalRepository localRepository, RttCache cache, SdkConfig sdkConfig) {
        Intrinsics.checkNotNullParameter(remoteRepository, "remoteRepository");
        Intrinsics.checkNotNullParameter( localRepository, "localRepository");
        Intrinsics.checkNotNullParameter( cache, "cache");
        Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
        this.cache = cache;
        this.sdkConfig = sdkConfig;
        this.tag = "RTT_1.2.00_RttRepository";
    }
}
