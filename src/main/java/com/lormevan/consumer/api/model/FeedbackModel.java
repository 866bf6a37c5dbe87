/*
 * Groups feedback, message details and a subject into one JSON body.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import unnamed.JsonFieldName;

public class FeedbackModel extends BaseModel {
    /**
     * Starts non-null so that callers can fill in the fields at once; messageDetails stays null
     * until it is set.
     */
    @JsonFieldName("feedback")
    public Feedback feedback = new Feedback();

    @JsonFieldName("feedback_details")
    public FeedbackMessageDetails messageDetails;

    @JsonFieldName("subject")
    public String subject;

}
