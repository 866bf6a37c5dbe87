/*
 * Connects ApiManager and ResponseParser for one fetch. The raw Response, including a null from a
 * failed call, is passed straight to the parser, whose result is returned. Each instance creates
 * and keeps its own ApiManager and ResponseParser.
 */
package com.moengage.pushamp.internal.repository.remote;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

import com.moengage.core.internal.logger.Logger;
import com.moengage.pushamp.internal.repository.models.PushAmpSyncRequest;
import com.moengage.pushamp.internal.repository.models.PushAmpSyncResponse;


/**
 * [RemoteRepositoryImpl] class would act as layer between the [ApiManager] and the MoEngage SDK to perform the
 * API calls.
 */

public final class RemoteRepositoryImpl implements RemoteRepository {

    private final String tag = "PushAmp_3.2.00_RemoteRepository";

    private final ApiManager apiManager = new ApiManager();

    private final ResponseParser responseParser = new ResponseParser();

    @NonNull
    @Override
    public PushAmpSyncResponse fetchCampaignsFromServer(@NonNull PushAmpSyncRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        Logger.v(tag+" fetchCampaignsFromServer() : Will fetch campaigns from server.");
        // parseSyncResponse returns a new object on every path, turning a failed call or a parse
        // error into an unsuccessful response instead of throwing.
        PushAmpSyncResponse response = responseParser.parseSyncResponse(apiManager.fetchCampaignsFromServer(request));
        Intrinsics.checkNotNullExpressionValue(response, "responseParser.parseSync…aignsFromServer(request))");
        return response;
    }
}
