/*
 * Wraps the server error object found under the "error" key of a JSON error body.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;
import unnamed.ConfigCopier;

public class ErrorResponse extends BaseModel {

    @SerializedName("error")
    public ServerErrorModel serverErrorModel;

    /**
     * Builds an instance by passing the raw JSON text to ConfigCopier.fromJson.
     */
    public static ErrorResponse newInstance(String data) {
        return ConfigCopier.fromJson(data, ErrorResponse.class);
    }
}
