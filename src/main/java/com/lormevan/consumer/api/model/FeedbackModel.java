/*
 * Groups feedback, message details and a subject into one JSON body.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class FeedbackModel extends BaseModel {
    /**
     * Starts non-null so that callers can fill in the fields at once; messageDetails stays null
     * until it is set.
     */
    @SerializedName("feedback")
    public Feedback feedback = new Feedback();

    @SerializedName("feedback_details")
    public FeedbackMessageDetails messageDetails;

    @SerializedName("subject")
    public String subject;

}
