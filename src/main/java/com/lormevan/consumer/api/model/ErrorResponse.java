/*
 * Wraps the server error object found under the "error" key of a JSON error body.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;
import unnamed.JsonUtils;

public class ErrorResponse extends BaseModel {

    @SerializedName("error")
    public ServerErrorModel serverErrorModel;

    /**
     * Builds an instance by passing the raw JSON text to JsonUtils.fromJson.
     */
    public static ErrorResponse newInstance(String data) {
        return JsonUtils.fromJson(data, ErrorResponse.class);
    }
}
