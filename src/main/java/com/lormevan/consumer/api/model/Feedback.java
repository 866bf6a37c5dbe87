/*
 * Holds one booking's feedback for JSON: a comment, issue ids, a rating and a share flag.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import unnamed.JsonFieldName;

public class Feedback extends BaseModel {
    public String comment;
    public Integer[] issues;
    /**
     * The rating is sent and read under the "suggest_oyo" key.
     */
    @JsonFieldName("suggest_oyo")
    public int rating;

    @JsonFieldName("booking_id")
    public int id;

    /**
     * Boxed, so it stays null when it is not set.
     */
    @JsonFieldName("can_be_shared")
    public Boolean ratingCanBeShared;

}
