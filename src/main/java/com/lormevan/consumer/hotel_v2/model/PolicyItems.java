package com.lormevan.consumer.hotel_v2.model;

import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

/**
 * Base for policy entries. The serialized "type" field holds one of the PolicyItemType strings.
 */
public abstract class PolicyItems implements Parcelable {
    @SerializedName("type")
    private final String itemType;

    public PolicyItems(String itemType, DefaultConstructorMarker defaultConstructorMarker) {
        this(itemType);
    }

    /** The Kotlin subclasses' form: the type is read from the "type" field. */
    public PolicyItems() {
        this(null);
    }

    private PolicyItems(String itemType) {
        this.itemType = itemType;
    }

    // The item type falls back to null when bit 1 of mask is set.
    public PolicyItems(String itemType, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : itemType, null);
    }

    /**
     * This returns null here; it is distinct from getItemType, which returns the serialized value.
     */
    public String getType() {
        return null;
    }

    public final String getItemType() {
        return this.itemType;
    }
}
