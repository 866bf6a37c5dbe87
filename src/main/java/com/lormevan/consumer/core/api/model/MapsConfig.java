/*
 * Holds one int read from the JSON key results_map_min_item_count, which is 0 when the key is
 * absent.
 */
package com.lormevan.consumer.core.api.model;

import com.google.gson.annotations.SerializedName;

public class MapsConfig {

    @SerializedName("results_map_min_item_count")
    public int resultsMapMinItemCount;
}
