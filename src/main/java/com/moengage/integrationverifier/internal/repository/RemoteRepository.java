package com.moengage.integrationverifier.internal.repository;

import com.moengage.core.exceptions.SdkNotInitializedException;
import com.moengage.core.internal.rest.ApiResult;
import com.moengage.core.internal.rest.exceptions.UTF8EncodingException;
import com.moengage.integrationverifier.internal.model.RegisterRequest;
import com.moengage.integrationverifier.internal.model.UnregisterRequest;

import org.json.JSONException;

/**
 * Network repository.
 **/
public interface RemoteRepository {

    /**
     * Register network call.
     *
     * @param request Register device request.
     * @return ApiResult
     */

    ApiResult registerDevice(RegisterRequest request) throws SdkNotInitializedException,
            UTF8EncodingException, JSONException;

    /**
     * De-register network call.
     *
     * @param request De-register device request.
     * @return ApiResult
     */

    ApiResult unRegisterDevice(UnregisterRequest request) throws SdkNotInitializedException,
            UTF8EncodingException, JSONException;
}
