/*
 * Holds one locality recommendation; the JsonFieldName annotations bind collection_title to title
 * and the other snake_case names to their fields.
 */
package com.lormevan.consumer.api.model;

import java.util.List;

import unnamed.JsonFieldName;

public class LocalityRecommendation {
    @JsonFieldName(value = "display_tags")
    public List<String> displayTags;
    @JsonFieldName(value = "image_url")
    public String imageUrl;
    @JsonFieldName(value = "collection_title")
    public String title;
    @JsonFieldName(value = "tag_name")
    public String tagName;
    public String description;
    public String notes;
}
