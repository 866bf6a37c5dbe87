/*
 * Gson serializer for PolicyItems. It looks up the subclass from the object's own getType, casts
 * the object to it and lets the context serialize it by its runtime class.
 */
package com.lormevan.consumer.hotel_v2.model.api;

import com.lormevan.consumer.hotel_v2.model.PolicyItems;

import java.lang.reflect.Type;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public final class HotelPolicyItemSerializer implements JsonSerializer<PolicyItems> {
    @Override
    public JsonElement serialize(final PolicyItems obj, final Type theType,
                                 final JsonSerializationContext context) {
        final Class<? extends PolicyItems> policyItemClass = HotelPolicyItemDeserializerKt.getPolicyItemClass(
                obj == null ? null : obj.getType());
        // If getType names a class that obj is not an instance of, cast throws ClassCastException.
        // An unknown type or a null obj leaves castObject null instead.
        final PolicyItems castObject = policyItemClass == null ? null : (PolicyItems)
                policyItemClass.cast(obj);
        if (context != null) {
            // With a null castObject, Gson's context produces JsonNull.
            return context.serialize(castObject);
        }
        return null;
    }
}
