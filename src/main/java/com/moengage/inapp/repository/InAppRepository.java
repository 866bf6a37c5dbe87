/*
 * Coordinates in-app campaign data between the server, local storage and an in-memory cache. A
 * meta sync pulls the campaign list, the server's sync interval and its global delay into local
 * storage. Payload fetches retrieve one campaign's content on demand and record delivery failures
 * with the stats logger under that campaign id. The cache is reloaded from local storage through
 * updateCache after the stored data changes, as logout does right after clearing it. Most network
 * and parsing errors end in a null or false result rather than a thrown exception.
 */
package com.moengage.inapp.repository;

import android.content.Context;

import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import com.moengage.core.SdkConfig;
import com.moengage.inapp.StatsLogger;
import com.moengage.inapp.model.CampaignPayload;
import com.moengage.inapp.model.CampaignRequest;
import com.moengage.inapp.model.InAppCampaignResponse;
import com.moengage.inapp.model.InAppMetaRequest;
import com.moengage.inapp.model.InAppMetaResponse;
import com.moengage.inapp.model.TestCampaignResponse;
import com.moengage.inapp.repository.remote.RemoteRepository;

public class InAppRepository {

    public static final String TAG = "InApp_4.2.02_InAppRepository";

    public final Object syncObj = new Object();

    public final InAppCache cache;
    public final LocalRepository localRepository;
    public final RemoteRepository remoteRepository;

    public InAppRepository(LocalRepository localRepository,
            RemoteRepository remoteRepository, InAppCache cache) {
        this.localRepository = localRepository;
        this.remoteRepository = remoteRepository;
        this.cache = cache;
    }

    /**
     * Returns a payload only when the response succeeded. A non-persistent campaign whose primary
     * widget is -1 is rejected with null. isPersistent matters only in that case. Any exception is
     * logged and also gives null.
     */
    public CampaignPayload fetchCampaignPayload(CampaignRequest campaignRequest, boolean isPersistent) {
        try {
            Logger.v(TAG + " fetchCampaignPayload() : Will try to fetch campaign payload.");
            InAppCampaignResponse response = remoteRepository.fetchCampaignPayload(campaignRequest);
            if (!response.isSuccess) {

                // The parsing stat and the API failure stat are checked separately, so one
                // response can add both. For example, a 500 with a parse error records two
                // entries, while a 409 or 200 records at most the parsing entry.
                if (response.hasParsingException) {
                    StatsLogger.getInstance()
                            .updateStatForCampaign(campaignRequest.campaignId,
                                    MoEUtils.currentISOTime(),
                                    "DLV_MAND_PARM_MIS");
                }

                if (response.responseCode != 409 && response.responseCode != 200) {
                    StatsLogger.getInstance()
                            .updateStatForCampaign(
                                    campaignRequest.campaignId,
                                    MoEUtils.currentISOTime(),
                                    "DLV_API_FLR");
                }
            } else {

                // Old In App campaigns which are not persistent should have primary widget
                if (response.campaignPayload != null
                        && response.campaignPayload.primaryWidget == -1) {

                    if (!isPersistent) {
                        Logger.e(TAG + " fetchCampaignPayload() : "
                                + "Primary widget missing for a campaign,"
                                + " which isn't persistent. Cannot show campaign. ");
                        return null;
                    }
                }

                return response.campaignPayload;
            }
        } catch (Exception e) {
            Logger.e(TAG + " fetchCampaignPayload() : Exception ", e);
        }

        return null;
    }

    /**
     * Returns true only when the server reported success and every local write finished. The
     * current time is taken before the success check but saved only after it, so a failed sync
     * keeps the previous sync time. Campaigns are stored before the interval and delay, so an
     * exception part way leaves the new campaigns saved but returns false.
     */
    public boolean fetchInAppCampaignMeta() {
        try {
            Logger.v(TAG + " fetchCampaignMeta() : Fetching in-app campaign meta");
            InAppMetaRequest request =
                    new InAppMetaRequest(localRepository.baseRequest());
            InAppMetaResponse inAppMetaResponse = remoteRepository.fetchCampaignMeta(request);

            Logger.v(TAG + " fetchInAppCampaignMeta() : Sync Success: " + inAppMetaResponse.isSyncSuccess);
            Logger.v(TAG + " fetchInAppCampaignMeta() : Sync Interval: " + inAppMetaResponse.syncInterval);
            Logger.v(TAG + " fetchInAppCampaignMeta() : Global Delay: " + inAppMetaResponse.globalDelay);

            // Save the time when the fetch call is made.
            long currentTime = MoEUtils.currentSeconds();

            // An unsuccessful sync returns before any write, so neither the stored campaigns nor
            // the settings change.
            if (!inAppMetaResponse.isSyncSuccess) {
                return false;
            }

            // Save fetch time in preference
            localRepository.saveLastApiSyncTime(currentTime);

            // Decompose the Meta into independent pieces and save it to DB.
            localRepository.addOrUpdateInApp(inAppMetaResponse.campaignMetaList);

            // Save the Server recommended time here. If the interval is not present do not
            // override time
            if (inAppMetaResponse.syncInterval > 0) {
                localRepository.saveApiSyncInterval(inAppMetaResponse.syncInterval);
            }

            // Save the Server recommended global delay here. 0 is a valid delay and -ve should
            // not be treated as delay.
            if (inAppMetaResponse.globalDelay >= 0) {
                localRepository.saveGlobalDelay(inAppMetaResponse.globalDelay);
            }

            return true;
        } catch (Exception e) {
            Logger.e(TAG + " fetchCampaignMeta() : Exception ", e);
        }

        return false;
    }

    /**
     * Unlike fetchCampaignPayload, this has no try/catch and no primary widget check. An exception
     * from the remote call reaches the caller, and a successful payload is returned as received.
     * Failure stats follow the same rules, so 200 and 409 are never counted as API failures.
     */
    public CampaignPayload fetchSelfHandledPayload(CampaignRequest selfHandledRequest) {
        InAppCampaignResponse response = remoteRepository.fetchSelfHandledCampaign(selfHandledRequest);
        if (response.isSuccess) {
            return response.campaignPayload;
        }

        if (response.hasParsingException) {
            StatsLogger.getInstance()
                    .updateStatForCampaign(selfHandledRequest.campaignId,
                            MoEUtils.currentISOTime(),
                            "DLV_MAND_PARM_MIS");
        }

        if (response.responseCode != 409 && response.responseCode != 200) {
            StatsLogger.getInstance()
                    .updateStatForCampaign(
                            selfHandledRequest.campaignId,
                            MoEUtils.currentISOTime(),
                            "DLV_API_FLR");
        }
        return null;
    }

    /**
     * The request combines the stored base request with the campaign id. A JSONException from
     * baseRequest, or any remote error, is logged and gives null.
     */
    public TestCampaignResponse fetchTestCampaignPayload(String campaignId) {
        try {
            CampaignRequest request = new CampaignRequest(
                    localRepository.baseRequest(), campaignId);
            TestCampaignResponse response = remoteRepository.fetchTestCampaign(request);

            return response;
        } catch (Exception e) {
            Logger.e(TAG + " fetchTestCampaignPayload() : Exception ", e);
        }

        return null;
    }

    /**
     * Rebuilds the in-memory cache from the local repository. Call it after stored campaigns
     * change so that cached reads match storage.
     */
    public void updateCache() {
        cache.updateCache(localRepository);
    }

    /**
     * Reads the flag from the global SDK config on every call. Nothing is kept in this class.
     */
    public boolean isLifeCycleCallbackOptedOut() {
        return SdkConfig.getConfig().isLifecycleInAppOptedOut;
    }

    /**
     * Order matters here. In-memory stats are written to storage before the local store is
     * cleared, and the cache is reloaded last from the cleared store, so it stops holding
     * campaigns from before logout.
     */
    public void onLogout(Context context) {
        StatsLogger.getInstance().writeStatsToStorage(context);
        uploadStats();
        localRepository.clearData();
        updateCache();
    }

    public void uploadStats() {

    }

}
