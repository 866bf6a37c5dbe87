/*
 * Holds an optional min/max pair and parcels each Int behind a 1/0 presence flag, so null survives
 * the round trip; RangeFilterItemData nests this layout inside its own.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class RangeFilterItemValue (
    @SerializedName("min") var min:Int?,
    @SerializedName("max") var max:Int?
): BaseModel(),Parcelable{
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    /**
     * Example: min=100 and max=null write 1, 100, 0, and the Parcel constructor reads the flags
     * back in the same order to rebuild 100 and null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        min?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        max?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RangeFilterItemValue> {
        override fun createFromParcel(parcel: Parcel): RangeFilterItemValue {
            return RangeFilterItemValue(parcel)
        }

        override fun newArray(size: Int): Array<RangeFilterItemValue?> {
            return arrayOfNulls(size)
        }
    }

}
