/*
 * Gson deserializer that picks the concrete PolicyItems subclass from a JSON object's "type"
 * string. It then hands the same JSON back to the Gson context to build that subclass.
 */
package com.lormevan.consumer.hotel_v2.model.api;

import com.lormevan.consumer.hotel_v2.model.PolicyItems;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public final class HotelPolicyItemDeserializer implements JsonDeserializer<PolicyItems> {
    @Override
    public PolicyItems deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        final String policyType;
        // The input must be a JSON object, since getAsJsonObject is called before any other check.
        // A missing or non-primitive "type" yields null here, which leads to a null result.
        policyType = json != null && json.getAsJsonObject() != null && json.getAsJsonObject().get("type") != null
                && json.getAsJsonObject().get("type").isJsonPrimitive()
                ? json.getAsJsonObject().get("type").getAsString() : null;
        final Class<? extends PolicyItems> policyItemClass = HotelPolicyItemDeserializerKt.getPolicyItemClass(policyType);
        // An unknown type string gives no class, so the item deserializes to null rather than
        // failing.
        if (policyItemClass == null) {
            return null;
        }
        return context != null ? (PolicyItems) context.deserialize(json, policyItemClass) : null;
    }
}
