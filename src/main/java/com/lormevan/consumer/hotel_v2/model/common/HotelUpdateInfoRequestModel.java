/*
 * Request model carrying one string that Gson writes under "request_type". It is set only through
 * the constructor and never changes afterwards, and the constructor accepts any string, including
 * null.
 */
package com.lormevan.consumer.hotel_v2.model.common;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class HotelUpdateInfoRequestModel extends BaseModel {
    @SerializedName("request_type")
    private final String requestType;

    public HotelUpdateInfoRequestModel(String requestType) {
        super();
        this.requestType = requestType;
    }

    public final String getRequestType() {
        return requestType;
    }
}
