/*
 * Carousel entry; Gson maps image_url and click_url onto the camelCase fields, and id by name.
 */
package com.symerel.consumer.home.model;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.api.model.BaseModel;

public class HeroCarousel extends BaseModel {
    @SerializedName("image_url")
    public String imageUrl;
    public String id;
    @SerializedName("click_url")
    public String clickUrl;
}
