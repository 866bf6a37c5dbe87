/*
 * Holds the minimum and maximum amount and the distance for one car category. It also has a lookup
 * that picks the estimate for a category from a list.
 */
package com.lormevan.consumer.api.model;

import unnamed.AppUtils2;
import android.text.TextUtils;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import unnamed.DisplayUtils;
import com.google.gson.annotations.SerializedName;

public class OlaRideEstimate extends BaseModel {

    public String category;
    @SerializedName("amount_min") public int amountMin;
    @SerializedName("amount_max") public int amountMax;
    public float distance;

    /**
     * Returns the first element whose category equals carCategory exactly. It returns null when
     * the category is empty, when the list fails the empty-collection check, or when nothing
     * matches. Each element's category must be non-null, because equals is called on it.
     */
    public static OlaRideEstimate getCarRideEstimate(String carCategory,
            List<OlaRideEstimate> rideEstimates) {

        if (!TextUtils.isEmpty(carCategory) && !AppUtils2.isNullOrEmptyCollection(rideEstimates)) {
            for (OlaRideEstimate rideEstimate : rideEstimates) {
                if (rideEstimate.category.equals(carCategory)) {
                    return rideEstimate;
                }
            }
        }
        return null;
    }
}
