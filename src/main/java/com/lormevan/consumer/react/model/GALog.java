/*
 * Analytics event from a React app, read from the JSON keys ga_action, ga_label, ga_category and
 * ga_dimension.
 */
package com.lormevan.consumer.react.model;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;
import unnamed.AppUtils2;

/**
 * Model class for GA logging from react apps.
 */
public class GALog {

    @SerializedName("ga_action")
    public String action;

    @SerializedName("ga_label")
    public String label;

    @SerializedName("ga_category")
    public String category;

    @SerializedName("ga_dimension")
    public ArrayList<Dimension> dimensionList;

    /**
     * Builds a new map on each call, copying every index/value pair through putNonNullValue; a
     * null or empty dimension list yields an empty map rather than null.
     */
    public GaDimensionMap getGaDimension() {
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        if (AppUtils2.isNullOrEmptyCollection(dimensionList)) {
            return gaDimensionMap;
        }

        for (Dimension dimension : dimensionList) {
            gaDimensionMap.putNonNullValue(dimension.index, dimension.value);
        }

        return gaDimensionMap;
    }

    public class Dimension {

        public int index;
        public String value;

        private Dimension() {
        }
    }
}
