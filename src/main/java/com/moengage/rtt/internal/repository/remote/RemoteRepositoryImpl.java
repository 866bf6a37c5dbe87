/*
 * Links the network layer to parsing: each call sends its request through ApiManager and hands the
 * raw Response, null included, to this instance's ResponseParser. Because the parser maps a null,
 * non-200 or unparsable response to a result whose success flag is false, these methods return a
 * response object even when the network call failed, and never pass exceptions up from the request
 * or parsing.
 */
package com.moengage.rtt.internal.repository.remote;

import com.moengage.rtt.internal.model.network.SyncRequest;
import com.moengage.rtt.internal.model.network.SyncResponse;
import com.moengage.rtt.internal.model.network.UisRequest;
import com.moengage.rtt.internal.model.network.UisResponse;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteRepositoryImpl implements RemoteRepository {
    private final ApiManager apiManager;
    /**
     * Created per repository instance; the parser keeps no state between calls, so sync and
     * segment checks can share it.
     */
    private final ResponseParser responseParser = new ResponseParser();

    public RemoteRepositoryImpl(ApiManager apiManager) {
        Intrinsics.checkNotNullParameter(apiManager, "apiManager");
        this.apiManager = apiManager;
    }

    @Override
    public SyncResponse syncCampaigns(SyncRequest syncRequest) {
        Intrinsics.checkNotNullParameter(syncRequest, "syncRequest");
        return responseParser.parseSyncResponse$realtime_trigger_release(apiManager.syncCampaign(syncRequest));
    }

    @Override
    public UisResponse uisCheck(UisRequest uisRequest) {
        Intrinsics.checkNotNullParameter(uisRequest, "uisRequest");
        return responseParser.parseUisResponse$realtime_trigger_release(apiManager.uisRequest(uisRequest));
    }
}
