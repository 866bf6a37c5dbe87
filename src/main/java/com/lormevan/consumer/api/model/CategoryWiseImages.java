/*
 * Holds the best_image JSON value as a plain string, with no parcel support.
 */
package com.lormevan.consumer.api.model;

import com.google.gson.annotations.SerializedName;

public class CategoryWiseImages {

    @SerializedName("best_image")
    public String bestImage;

}
