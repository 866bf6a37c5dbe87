/*
 * Fronts the push-amp sync by pairing a local store with a remote fetcher. Sync state, push
 * opt-out, remote config and the base request are read from the local side, and campaign fetches
 * go to the remote side. A successful fetch then stores the current time as the last sync time,
 * which later calls to getLastSyncTime return.
 */
package com.moengage.pushamp.internal.repository;

import com.moengage.core.MoEUtils;
import com.moengage.core.RemoteConfig;
import com.moengage.core.model.BaseRequest;
import com.moengage.pushamp.internal.repository.local.LocalRepository;
import com.moengage.pushamp.internal.repository.models.PushAmpSyncRequest;
import com.moengage.pushamp.internal.repository.models.PushAmpSyncResponse;
import com.moengage.pushamp.internal.repository.remote.RemoteRepository;

import org.json.JSONException;

/**
 * The repository layer is responsible to separate local and remote data sources. It plays the role
 * of a mediator which arbitrates the decision of fetching and caching data.
 *
 * @see LocalRepository
 * @see RemoteRepository
 */
public class PushAmpRepository {

    public LocalRepository localRepository;

    public RemoteRepository remoteRepository;

    public PushAmpRepository(LocalRepository localRepository, RemoteRepository remoteRepository) {
        this.localRepository = localRepository;
        this.remoteRepository = remoteRepository;
    }

    /**
     * The time is stored only when the response reports success, so a failed fetch keeps the
     * earlier sync time. The time is taken after the call returns, not when the request was built.
     * The remote side always returns a response object because its parser never returns null, so
     * the flag can be read without a null check.
     */
    public PushAmpSyncResponse fetchCampaignsFromServer(PushAmpSyncRequest syncRequest) {
        PushAmpSyncResponse syncResponse = remoteRepository.fetchCampaignsFromServer(syncRequest);
        if (syncResponse.isSuccessful) {
            localRepository.setLastSyncTime(MoEUtils.currentMillis());
        }
        return syncResponse;
    }

    public long getLastSyncTime() {
        return localRepository.getLastSyncTime();
    }

    public long getMinimumSyncDelay() {
        return localRepository.getMinimumSyncDelay();
    }

    public boolean isPushNotificationOptedOut() {
        return localRepository.isPushNotificationOptedOut();
    }

    public RemoteConfig getRemoteConfig() {
        return localRepository.getRemoteConfig();
    }

    /**
     * A JSONException from building the base request is passed on to the caller unhandled.
     */
    public BaseRequest getBaseRequest() throws JSONException {
        return localRepository.getBaseRequest();
    }
}
