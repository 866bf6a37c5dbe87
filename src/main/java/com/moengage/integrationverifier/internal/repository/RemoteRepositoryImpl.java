/*
 * Turns ApiManager's raw responses into ApiResult values by passing each one through a
 * ResponseParser, keeping the HTTP calls and the interpretation of results apart.
 */
package com.moengage.integrationverifier.internal.repository;

import com.moengage.core.exceptions.SdkNotInitializedException;
import com.moengage.core.internal.rest.ApiResult;
import com.moengage.core.internal.rest.exceptions.UTF8EncodingException;
import com.moengage.integrationverifier.internal.model.RegisterRequest;
import com.moengage.integrationverifier.internal.model.UnregisterRequest;

import org.json.JSONException;

/**
 * Network repository
 **/
public final class RemoteRepositoryImpl implements RemoteRepository {

    private final ApiManager apiManager;
    private final ResponseParser responseParser;

    public RemoteRepositoryImpl(ApiManager apiManager) {
        this.apiManager = apiManager;
        // The parser is created here rather than passed in, so callers choose only the ApiManager.
        responseParser = new ResponseParser();
    }

    @Override
    public ApiResult registerDevice(RegisterRequest request) throws SdkNotInitializedException, UTF8EncodingException, JSONException {
        // The network call runs first and its Response goes straight to the parser; exceptions
        // from ApiManager propagate before any parsing happens.
        return responseParser.parseResponse(apiManager.registerIntegrationDevice(request));
    }

    @Override
    public ApiResult unRegisterDevice(UnregisterRequest request) throws SdkNotInitializedException, UTF8EncodingException, JSONException {
        return responseParser.parseResponse(apiManager.deRegisterIntegrationDevice(request));
    }
}
