/*
 * Builds and sends the POST requests that register or unregister a device for integration
 * verification, and returns the raw Response. Both methods append a path to the SDK base URI, wrap
 * the request's default parameters under a query_params key in the JSON body, and execute through
 * RestClient; parsing is left to the caller. Checked exceptions from building or sending propagate
 * unchanged.
 */
package com.moengage.integrationverifier.internal.repository;

import android.net.Uri;

import com.moengage.core.exceptions.SdkNotInitializedException;
import com.moengage.core.internal.rest.RequestBuilder;
import com.moengage.core.internal.rest.Response;
import com.moengage.core.internal.rest.RestClient;
import com.moengage.core.internal.rest.exceptions.UTF8EncodingException;
import com.moengage.core.internal.utils.RestUtils;
import com.moengage.integrationverifier.internal.model.RegisterRequest;
import com.moengage.integrationverifier.internal.model.UnregisterRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Performs the network call and returns the response.
 */
public final class ApiManager {

    /**
     * Register network call.
     *
     * @param request Register device request.
     * @return Response
     */
    public final Response registerIntegrationDevice(RegisterRequest request)
            throws JSONException, SdkNotInitializedException, UTF8EncodingException {
        Uri.Builder builder = RestUtils.getBaseUriBuilder()
                .appendEncodedPath("integration/register_device");

        // Adds device details to the request's defaultParams before they are built into the body
        // below; latitude and longitude are written as strings, so 0.0 becomes "0.0".
        request.defaultParams.putString("lat",
                String.valueOf(request.getLocation().latitude))
                .putString("lng",
                        String.valueOf(request.getLocation().longitude))
                .putString("manufacturer", request.getManufacturer())
                .putString("push_id", request.getPushId())
                .putString("model", request.getModel());

        final JSONObject queryParams = new JSONObject();
        // The body has the shape {"query_params": {...}}, with all parameters nested one level
        // down rather than at the top.
        queryParams.put("query_params", request.defaultParams.build());

        RequestBuilder builder1 = RestUtils.getBaseRequestBuilder(builder.build(),
                RequestBuilder.RequestType.POST, request.appId).addBody(queryParams);
        RestClient client = new RestClient(builder1.build());
        return client.executeRequest();
    }

    /**
     * DE-register network call.
     *
     * @param request De-register request
     * @return Response
     */
    public final Response deRegisterIntegrationDevice(UnregisterRequest request)
            throws JSONException, SdkNotInitializedException, UTF8EncodingException {

        Uri.Builder builder = RestUtils.getBaseUriBuilder()
                .appendEncodedPath("integration/unregister_device");

        final JSONObject queryParams = new JSONObject();
        // Unlike registration, no device fields are added here: only the request's default
        // parameters are sent.
        queryParams.put("query_params", request.defaultParams.build());

        RequestBuilder builder1 = RestUtils.getBaseRequestBuilder(builder.build(),
                RequestBuilder.RequestType.POST, request.appId)
                .addBody(queryParams);
        RestClient client = new RestClient(builder1.build());
        return client.executeRequest();
    }
}
