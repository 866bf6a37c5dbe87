/*
 * Holds a feedback message together with app, device and OS version details.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class FeedbackMessageDetails extends BaseModel {
    public String content;
    /**
     * These JSON keys contain spaces and capital letters and must match them exactly.
     */
    @SerializedName("App Version")
    public String appVersion;
    @SerializedName("Device")
    public String device;
    @SerializedName("OS Version")
    public String osVersion;

}
