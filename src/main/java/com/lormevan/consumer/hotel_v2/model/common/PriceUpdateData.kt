/*
 * Collects the fields of a price update request and turns them into a JSON string with Gson.
 */
package com.lormevan.consumer.hotel_v2.model.common

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class PriceUpdateData(@SerializedName("request_json") private val requestJson: String,
                           @SerializedName("pay_later_enabled") var payLaterEnable: Boolean? = null,
                           @SerializedName("pricing_state") private val pricingState: Map<String, Boolean>?,
                           @SerializedName("policy_name") private val policyName: String?,
                           private val body: JsonObject, private val couponMap: Map<String, String>? = null) {
    /**
     * Serializes this object, moving the first coupon entry to the top level and dropping the couponMap field.
     */
    fun toJson(): String {
        val gson = Gson()
        // Gson also writes private fields, and body and couponMap have no SerializedName, so their
        // field names become their keys.
        val s = gson.toJson(this)
        val gsonObject = Gson().fromJson(s, JsonObject::class.java)
        // Only the first entry is copied. With {"a":"x","b":"y"}, only a=x is added, and it
        // overwrites any existing top-level "a".
        if (couponMap?.isNotEmpty() == true) {
            gsonObject.addProperty(couponMap.entries.first().key, couponMap.entries.first().value)
        }
        // When couponMap is null, Gson's default settings leave it out, so this removal does
        // nothing.
        gsonObject.remove("couponMap")
        val s1 = gson.toJson(gsonObject)
        return s1
    }
}
