package com.lormevan.consumer.core.api.model;

import unnamed.km6;

/**
 * resultsMapMinItemCount is 0 when the JSON leaves it out.
 */
public class MapsConfig {

    @km6("results_map_min_item_count")
    public int resultsMapMinItemCount;
}
