/*
 * Lookup table from a policy item's "type" string to its PolicyItems subclass. Both the policy
 * item deserializer and the serializer use it, so they stay consistent.
 */
package com.lormevan.consumer.hotel_v2.model.api;

import com.lormevan.consumer.hotel_v2.model.PolicyItemBulletList;
import com.lormevan.consumer.hotel_v2.model.PolicyItemCancellation;
import com.lormevan.consumer.hotel_v2.model.PolicyItemCico;
import com.lormevan.consumer.hotel_v2.model.PolicyItemCtaList;
import com.lormevan.consumer.hotel_v2.model.PolicyItemLink;
import com.lormevan.consumer.hotel_v2.model.PolicyItems;

public final class HotelPolicyItemDeserializerKt {
    public static final Class<? extends PolicyItems> getPolicyItemClass(String policyType) {
        // A null type skips the switch, and any string not listed below also falls through to
        // null.
        if (policyType != null) {
            switch (policyType) {
                case "bullet_list":
                    return PolicyItemBulletList.class;
                // The key does not follow the class name, so a change to this key must be matched
                // by the same change on the server side.
                case "tree_display":
                    return PolicyItemCancellation.class;
                case "cta_list":
                    return PolicyItemCtaList.class;
                case "checkin_checkout":
                    return PolicyItemCico.class;
                case "link":
                    return PolicyItemLink.class;
            }
        }
        return null;
    }
}
