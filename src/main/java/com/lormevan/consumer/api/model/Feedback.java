/*
 * Holds one booking's feedback for JSON: a comment, issue ids, a rating and a share flag.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class Feedback extends BaseModel {
    public String comment;
    public Integer[] issues;
    /**
     * The rating is sent and read under the "suggest_oyo" key.
     */
    @SerializedName("suggest_oyo")
    public int rating;

    @SerializedName("booking_id")
    public int id;

    /**
     * Boxed, so it stays null when it is not set.
     */
    @SerializedName("can_be_shared")
    public Boolean ratingCanBeShared;

}
