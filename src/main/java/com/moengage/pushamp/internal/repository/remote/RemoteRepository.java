/*
 * Runs one campaign sync by sending the request through ApiManager and handing the raw Response,
 * which is null when the call threw, to ResponseParser. The parser always returns a
 * PushAmpSyncResponse, so this method never returns null even when the network call fails.
 */
package com.moengage.pushamp.internal.repository.remote;

import com.moengage.core.Logger;
import com.moengage.core.rest.Response;
import com.moengage.pushamp.internal.repository.models.PushAmpSyncRequest;
import com.moengage.pushamp.internal.repository.models.PushAmpSyncResponse;

/**
 * This class is responsible to fetch data from various APIs. It acts as a mediator class between
 * {@link ApiManager} and {@link ResponseParser}.
 */
public class RemoteRepository {

    public static final String TAG = "PushAmp_2.1.01_RemoteRepository";

    public ApiManager apiManager;

    public ResponseParser responseParser;

    /**
     * Each repository creates its own ApiManager and ResponseParser; the fields are public and can
     * be reassigned after construction.
     */
    public RemoteRepository() {
        this.apiManager = new ApiManager();
        this.responseParser = new ResponseParser();
    }

    /**
     * This function makes an API call to retrieve the campaigns from the server.
     *
     * @param baseRequest parameters required to make a sync task call.
     * @return {@link PushAmpSyncResponse} represents the response from the server.
     */
    public PushAmpSyncResponse fetchCampaignsFromServer(PushAmpSyncRequest baseRequest) {
        Logger.v(TAG + " fetchCampaignsFromServer() : Will fetch campaigns from server.");
        Response response = apiManager.fetchCampaignsFromServer(baseRequest);
        return responseParser.parseSyncResponse(response);
    }
}
