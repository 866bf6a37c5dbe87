/*
 * Holds the best_image JSON value as a plain string, with no parcel support.
 */
package com.lormevan.consumer.api.model;

import unnamed.JsonFieldName;

public class CategoryWiseImages {

    @JsonFieldName("best_image")
    public String bestImage;

}
