/*
 * Defines the remote side of campaign sync and user-in-segment checks: each method takes a request
 * model and returns a parsed response model, not raw HTTP data, with success or failure carried
 * inside that model.
 */
package com.moengage.rtt.internal.repository.remote;

import com.moengage.rtt.internal.model.network.SyncRequest;
import com.moengage.rtt.internal.model.network.SyncResponse;
import com.moengage.rtt.internal.model.network.UisRequest;
import com.moengage.rtt.internal.model.network.UisResponse;

public interface RemoteRepository {
    /**
     * Method to sync Campaigns. Fetches sync api response.
     */
    SyncResponse syncCampaigns(SyncRequest syncRequest);

    /**
     * Method to perform User In Segment Check.
     */
    UisResponse uisCheck(UisRequest uisRequest);
}
