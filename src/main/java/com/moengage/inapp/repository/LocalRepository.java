/*
 * Wraps the in-app DAO and the core configuration provider behind a single object used by the
 * repository layer. Most methods pass straight through to the DAO. Sync time, sync interval,
 * global delay and last shown time are written through the DAO but read back through the provider.
 * The list of opted-out activities comes from the global SDK config. Stats are stamped with the
 * current time in seconds and a request id when they are written.
 */
package com.moengage.inapp.repository;

import android.content.Context;

import com.moengage.core.ConfigurationProvider;
import com.moengage.core.MoEUtils;
import com.moengage.core.SdkConfig;
import com.moengage.core.model.BaseRequest;
import com.moengage.inapp.model.InAppGlobalState;
import com.moengage.inapp.model.StatModel;
import com.moengage.inapp.model.meta.CampaignState;
import com.moengage.inapp.model.meta.InAppCampaign;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalRepository {

    public InAppDAO dao;
    public ConfigurationProvider provider;

    public LocalRepository(Context context) {
        this.provider = ConfigurationProvider.getInstance(context);
        this.dao = new InAppDAO(context);
    }

    public void clearData() {
        dao.clearData();
    }

    public List<InAppCampaign> getAllActiveCampaigns() {
        return dao.getActiveCampaigns();
    }

    public List<InAppCampaign> getCampaignsForEvent(String eventName) {
        return dao.getCampaignsForEvent(eventName);
    }

    public Set<String> primaryTriggerEvents() {
        return dao.getPrimaryTriggerEvents();
    }

    public InAppCampaign getCampaignById(String campaignId) {
        return dao.getCampaignFromId(campaignId);
    }

    /**
     * This reads from the provider, while saveLastApiSyncTime writes through the DAO. A saved time
     * appears here only if the DAO stores it where the provider reads it.
     */
    public long getLastSyncTime() {
        return provider.getLastInAppSyncTime();
    }

    public void saveLastApiSyncTime(long lastSyncTime) {
        dao.saveLastSyncTime(lastSyncTime);
    }

    public void saveApiSyncInterval(long interval) {
        dao.saveApiSyncInterval(interval);
    }

    public void saveGlobalDelay(long delay) {
        dao.saveGlobalDelay(delay);
    }

    public void addOrUpdateInApp(List<InAppCampaign> campaigns) {
        dao.addOrUpdateCampaign(campaigns);
    }

    /**
     * Like the sync time, the interval is read from the provider even though saveApiSyncInterval
     * writes it through the DAO.
     */
    public long getApiSyncInterval() {return provider.getInAppApiSyncDelay();}

    public BaseRequest baseRequest() throws JSONException {
        return dao.baseRequest();
    }

    public Map<String, InAppCampaign> embeddedCampaign() {
        return dao.getEmbeddedCampaigns();
    }

    public List<InAppCampaign> selfHandledCampaign() {
        return dao.selfHandledCampaigns();
    }

    public List<InAppCampaign> generalCampaigns() {
        return dao.getGeneralCampaigns();
    }

    public void updateLastShowTime(long lastShowTime) {
        dao.updateLastInAppShowTime(lastShowTime);
    }

    /**
     * Comes from the global SDK config, not from the DAO, so clearData leaves this list as it is.
     */
    public List<String> getBlockedActivityList() {
        return SdkConfig.getConfig().inAppOptOutList;
    }

    public int updateCampaignState(CampaignState campaignState, String campaignId) {
        return dao.updateStateForCampaign(campaignState, campaignId);
    }

    /**
     * Expired campaign rows are removed first, then expired images, on every call.
     */
    public void deleteExpiredCampaigns() {
        dao.deleteExpiredCampaigns();
        dao.deleteExpiredImages();
    }

    /**
     * Built from the provider's global delay, the last shown time and the current time in seconds,
     * each read once when this is called.
     */
    public InAppGlobalState getGlobalState() {
        return new InAppGlobalState(
            provider.getInAppGlobalDelay(),
            provider.getLastInAppShownTime(),
            MoEUtils.currentSeconds()
        );
    }

    /**
     * Each stored stat carries the current time in seconds and the id from MoEUtils.getRequestId,
     * alongside the given JSON.
     */
    public void writeStats(JSONObject statsJson) {
        dao.writeStats(new StatModel(MoEUtils.currentSeconds(),
                MoEUtils.getRequestId(), statsJson));
    }

    /**
     * maxCount is handed to the DAO to limit how many stored stats come back.
     */
    public List<StatModel> getStats(int maxCount) {
        return dao.getStats(maxCount);
    }

    public void deleteStatById(StatModel statModel) {
        dao.deleteStatById(statModel);
    }
}
