/*
 * Gson wrapper that reads a single order from the food_order key.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class FoodOrderApiModel extends BaseModel {
    @SerializedName("food_order")
    public FoodOrder order;
}
