/*
 * Holds the rating breakdown for a service: per-item ratings, an aggregate type, a numeric value
 * and count, a rating level, a description and subtext. It is filled from JSON by field names.
 */
package com.lormevan.consumer.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ServiceRatingDetails {

    /**
     * Filled from the JSON key "rating_breakup_details".
     */
    @SerializedName("rating_breakup_details")
    public List<ServiceRatingInfo> serviceRatings;

    @SerializedName("agg_type")
    public String aggregateType;

    public float value;

    public int count;

    @SerializedName("rating_level")
    public String ratingLevel;

    public String description;

    @SerializedName("subtext")
    public String subText;
}
