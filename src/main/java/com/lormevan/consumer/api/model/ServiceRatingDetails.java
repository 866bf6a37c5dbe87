/*
 * Holds the rating breakdown for a service: per-item ratings, an aggregate type, a numeric value
 * and count, a rating level, a description and subtext. It is filled from JSON by field names.
 */
package com.lormevan.consumer.api.model;

import java.util.List;

import unnamed.JsonFieldName;

public class ServiceRatingDetails {

    /**
     * Filled from the JSON key "rating_breakup_details".
     */
    @JsonFieldName("rating_breakup_details")
    public List<ServiceRatingInfo> serviceRatings;

    @JsonFieldName("agg_type")
    public String aggregateType;

    public float value;

    public int count;

    @JsonFieldName("rating_level")
    public String ratingLevel;

    public String description;

    @JsonFieldName("subtext")
    public String subText;
}
