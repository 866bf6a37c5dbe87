/*
 * Device registration request that adds location, manufacturer, model and push id to the
 * BaseRequest it is built from.
 */
package com.moengage.core.model;

import com.moe.pushlibrary.models.GeoLocation;

public class RegisterIntegrationDeviceRequest extends BaseRequest {

    public final GeoLocation location;
    public final String manufacturer;
    public final String model;
    public final String pushId;

    /**
     * pushId comes before model here, unlike the field order, and swapping them still compiles
     * because both are String.
     */
    public RegisterIntegrationDeviceRequest(BaseRequest request, GeoLocation location, String manufacturer,
                                            String pushId, String model) {
        super(request);
        this.location = location;
        this.manufacturer = manufacturer;
        this.pushId = pushId;
        this.model = model;
    }
}
