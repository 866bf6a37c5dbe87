/*
 * Gson-mapped order line: quantity, price, item name and food type, with id read from
 * food_menu_item_id.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class FoodOrderItem extends BaseModel {

    public int quantity;

    public double price;

    @SerializedName("food_item_name")
    public String name;

    @SerializedName("food_type")
    public String foodType;

    @SerializedName("food_menu_item_id")
    public int id;
}
