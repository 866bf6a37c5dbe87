/*
 * Holds one locality recommendation; the SerializedName annotations bind collection_title to title
 * and the other snake_case names to their fields.
 */
package com.lormevan.consumer.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LocalityRecommendation {
    @SerializedName(value = "display_tags")
    public List<String> displayTags;
    @SerializedName(value = "image_url")
    public String imageUrl;
    @SerializedName(value = "collection_title")
    public String title;
    @SerializedName(value = "tag_name")
    public String tagName;
    public String description;
    public String notes;
}
