/*
 * Request type that only passes a BaseRequest to its parent constructor.
 */
package com.moengage.core.model;

public class DeRegisterIntegrationDeviceRequest extends BaseRequest {

    public DeRegisterIntegrationDeviceRequest(BaseRequest request) {
        super(request);
    }
}
