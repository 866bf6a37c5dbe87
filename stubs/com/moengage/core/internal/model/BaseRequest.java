/*
 * Stand-in for the MoEngage SDK's BaseRequest (the tree's SDK requests extend it): the app id and the default
 * query parameters that every request to the SDK's server carries; a request made from another shares them.
 */
package com.moengage.core.internal.model;

import com.moengage.core.internal.utils.JsonBuilder;

public class BaseRequest {
    public final String appId;
    public final JsonBuilder defaultParams;

    public BaseRequest(String appId, JsonBuilder defaultParams) {
        this.appId = appId;
        this.defaultParams = defaultParams;
    }

    public BaseRequest(BaseRequest request) {
        this(request.appId, request.defaultParams);
    }
}
