/*
 * Base for payment option configs. Subclasses supply the type, int type, mode name and payment
 * mode. This class holds the JSON-mapped unique index, payable-amount title and additional data,
 * plus an expandByDefault flag that starts at false. isSingleClick and isPayEnabled return true,
 * and getDisplayName and getModeImageUrl return null, unless a subclass overrides them. equals and
 * hashCode use the index, title, expand flag and getType() but leave out additionalData, so two
 * configs that differ only in additional data compare equal.
 */
package com.lormevan.consumer.payament.v2.models;

import android.os.Parcelable;

import com.lormevan.consumer.api.model.ComparableModel;
import com.lormevan.consumer.core.api.model.BaseModel;

import unnamed.BooleanUtils;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonElement;
import unnamed.DisplayableMode;

public abstract class PaymentOptionItemConfig extends BaseModel implements Parcelable, ComparableModel, DisplayableMode {
    @SerializedName("unique_identifier_index")
    private Integer uniqueIdentifierIndex;

    @SerializedName("payable_amount_title")
    private String payableAmountTitle;

    @SerializedName("additional_data")
    private JsonElement additionalData;

    private Boolean expandByDefault = false;

    public abstract String getType();

    public abstract int getTypeInt();

    public final Integer getUniqueIdentifierIndex() {
        return this.uniqueIdentifierIndex;
    }

    public final void setUniqueIdentifierIndex(Integer uniqueIdentifierIndex) {
        this.uniqueIdentifierIndex = uniqueIdentifierIndex;
    }

    public final String getPayableAmountTitle() {
        return this.payableAmountTitle;
    }

    public final void setPayableAmountTitle(String payableAmountTitle) {
        this.payableAmountTitle = payableAmountTitle;
    }

    public final JsonElement getAdditionalData() {
        return this.additionalData;
    }

    public final void setAdditionalData(JsonElement additionalData) {
        this.additionalData = additionalData;
    }

    public boolean isSingleClick() {
        return true;
    }

    public boolean isPayEnabled() {
        return true;
    }

    public abstract String getModeName();

    @Override
    public String getDisplayName() {
        return null;
    }

    @Override
    public String getModeImageUrl() {
        return null;
    }

    public abstract String getPaymentMode();

    public final Boolean getExpandByDefault() {
        return this.expandByDefault;
    }

    public final void setExpandByDefault(Boolean expandByDefault) {
        this.expandByDefault = expandByDefault;
    }

    @Override
    public String getKey() {
        // The key is the string form of BooleanUtils.u applied to the index, which may still be
        // null if nothing set it.
        return String.valueOf(BooleanUtils.u(this.uniqueIdentifierIndex));
    }

    @Override
    public boolean equals( Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PaymentOptionItemConfig)) {
            return false;
        } else {
            PaymentOptionItemConfig other2 = (PaymentOptionItemConfig) other;
            if (!Intrinsics.areEqual(this.uniqueIdentifierIndex, other2.uniqueIdentifierIndex)) {
                return false;
            } else if (!Intrinsics.areEqual(this.payableAmountTitle, other2.payableAmountTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.expandByDefault, other2.expandByDefault)) {
                return false;
            } else {
                // The type is compared through the abstract getType, not the concrete class, so
                // instances of different subclasses are equal when index, title, flag and type all
                // match.
                return Intrinsics.areEqual(this.getType(), other2.getType());
            }
        }
    }

    @Override
    public int hashCode() {
        Integer uniqueIdentifierIndex = this.uniqueIdentifierIndex;
        int result = (uniqueIdentifierIndex != null ? uniqueIdentifierIndex.hashCode() : 0) * 31;
        String payableAmountTitle = this.payableAmountTitle;
        result = (result + (payableAmountTitle != null ? payableAmountTitle.hashCode() : 0)) * 31;
        Boolean expandByDefault = this.expandByDefault;
        // The type hash is folded in last; a null index, title or flag adds 0 at its step.
        return (result + (expandByDefault != null ? expandByDefault.hashCode() : 0)) * 31 + this.getType().hashCode();
    }
}
