/*
 * Gson-mapped menu reply: categories read from menu_categories, plus a private discount exposed
 * through getDiscount that uses its field name as the JSON key.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.foodMenu.model.Discount;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FoodMenuResponse extends BaseModel {
    @SerializedName("menu_categories")
    public List<FoodCategory> foodCategories;
    private Discount discount;

    public Discount getDiscount() {
        return discount;
    }
}
