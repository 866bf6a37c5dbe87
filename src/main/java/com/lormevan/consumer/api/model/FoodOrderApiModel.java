package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import unnamed.SerializedKey;

/**
 * A wrapper that holds one order under the "food_order" key.
 */
public class FoodOrderApiModel extends BaseModel {
    @SerializedKey("food_order")
    public FoodOrder order;
}
