/*
 * Gson wrapper that reads a list of orders from the food_orders key.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FoodOrdersModel extends BaseModel {

    @SerializedName("food_orders")
    public List<FoodOrder> foodOrders;

}
