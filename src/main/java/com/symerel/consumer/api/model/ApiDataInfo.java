/*
 * Data holder for an item with a name, min and max strings, coordinates, a hotel count and filter
 * metadata; Gson annotations map the long, hotel_count and meta_data keys.
 */
package com.symerel.consumer.api.model;

import com.lormevan.consumer.api.model.FilterMetaData;

import com.google.gson.annotations.SerializedName;

public class ApiDataInfo {
    public String description;
    public String id;
    public String tag;
    public String max;
    public String min;

    public String name;

    public int viewType;

    public double lat;

    /**
     * long is a Java keyword, so the JSON key is mapped onto lng.
     */
    @SerializedName(value = "long")
    public double lng;

    @SerializedName(value = "hotel_count")
    public int hotelCount;

    @SerializedName(value = "meta_data")
    public FilterMetaData metaData;

}
