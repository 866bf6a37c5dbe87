/*
 * Builds and sends the two POST calls of the real-time trigger feature: a campaign sync and a
 * user-in-segment check. Each method starts from a base request for the request's appId. It adds a
 * JSON body that carries the request's defaultParams plus the device timezone under query_params,
 * then runs it with RestClient. Any exception while building or sending is logged and becomes a
 * null return. RemoteRepositoryImpl passes that null straight to ResponseParser, which treats it
 * as a failed call.
 */
package com.moengage.rtt.internal.repository.remote;

import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.rest.RequestBuilder;
import com.moengage.core.internal.rest.Response;
import com.moengage.core.internal.rest.RestClient;
import com.moengage.core.internal.utils.JsonBuilder;
import com.moengage.core.internal.utils.RestUtils;
import com.moengage.rtt.internal.model.network.SyncRequest;
import com.moengage.rtt.internal.model.network.UisRequest;

import org.json.JSONArray;

import kotlin.jvm.internal.Intrinsics;

public final class ApiManager {
    /**
     * Prefix for every log line from this class, so errors can be traced to the method that raised
     * them.
     */
    private final String tag = "RTT_1.2.00_ApiManager";

    public final Response syncCampaign(SyncRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        try {
            RequestBuilder requestBuilder = RestUtils.getBaseRequestBuilder(RestUtils.getBaseUriBuilder()
                    .appendEncodedPath("v1/sdk-trigger/sync")
                    .build(), RequestBuilder.RequestType.POST, request.appId);
            JSONArray campaignIdArray = new JSONArray();
            // An empty id list still sends campaign_ids as an empty array rather than omitting the
            // key, because the array is always attached below.
            if (!request.getCampaignIds().isEmpty()) {
                for (String campaignId : request.getCampaignIds()) {
                    campaignIdArray.put(campaignId);
                }
            }
            // The body has last_sync_time, campaign_ids and query_params, where query_params is
            // defaultParams with device_tz added; for example, ids ["a","b"] give
            // "campaign_ids":["a","b"].
            requestBuilder.addBody(new JsonBuilder()
                    .putLong("last_sync_time", request.getLastSyncTime())
                    .putJsonArray("campaign_ids", campaignIdArray)
                    .putJsonObject("query_params", request.getBaseRequest().defaultParams
                            .putString("device_tz", request.getTimezone()).build()).build());

            return new RestClient(requestBuilder.build()).executeRequest();
        } catch (Exception e) {
            Logger.e(tag + " syncCampaign() : ", e);
        }
        // Reached only when the try block threw, so callers must accept a null Response.
        return null;
    }

    public final Response uisRequest(UisRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        try {
            RequestBuilder requestBuilder = RestUtils.getBaseRequestBuilder(RestUtils.getBaseUriBuilder()
                    .appendEncodedPath("v1/sdk-trigger/user-in-segment")
                    .build(), RequestBuilder.RequestType.POST, request.appId);
            // Unlike the sync body, this one starts from the request's data point JSON and adds
            // campaign_id and query_params onto it.
            requestBuilder.addBody(new JsonBuilder(request.getDataPoint())
                    .putString("campaign_id", request.getCampaignId())
                    .putJsonObject("query_params", request.getBaseRequest().defaultParams
                            .putString("device_tz", request.getTimezone()).build()).build());
            return new RestClient(requestBuilder.build()).executeRequest();
        } catch (Exception e) {
            Logger.e(tag + " uisRequest() : ", e);
        }
        return null;
    }
}
