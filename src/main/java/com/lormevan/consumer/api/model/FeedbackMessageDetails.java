/*
 * Holds a feedback message together with app, device and OS version details.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import unnamed.JsonFieldName;

public class FeedbackMessageDetails extends BaseModel {
    public String content;
    /**
     * These JSON keys contain spaces and capital letters and must match them exactly.
     */
    @JsonFieldName("App Version")
    public String appVersion;
    @JsonFieldName("Device")
    public String device;
    @JsonFieldName("OS Version")
    public String osVersion;

}
