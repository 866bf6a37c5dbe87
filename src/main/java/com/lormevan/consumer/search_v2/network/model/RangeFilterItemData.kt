/*
 * Holds one range-style filter entry, mapped from JSON keys by the annotations (the "name" key
 * lands in title), and carries it through Parcel. writeToParcel and the Parcel constructor must
 * stay in step. Strings go straight through, while each nullable Int, Boolean or
 * RangeFilterItemValue is preceded by a 1/0 presence flag. The two range fields nest
 * RangeFilterItemValue's own parcel layout inside this one.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class RangeFilterItemData constructor(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val title: String?,
    @SerializedName("selected") val selected: Boolean?,
    @SerializedName("count") val count: Int?,
    @SerializedName("isEnabled") val isEnabled: Boolean?,
    @SerializedName("range") val range:RangeFilterItemValue?,
    @SerializedName("selectedRange") val selectedRange:RangeFilterItemValue?
) : BaseModel(), Parcelable {

    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and the parcel; an
     * instance rebuilt from a Parcel starts at 0.
     */
    var parentPosition = 0

    /**
     * Reads fields in the exact order writeToParcel wrote them, taking each flag first and the
     * value only when the flag is nonzero, so a reordered read would shift every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if(parcel.readInt() != 0) parcel.readInt() else null,
        if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if(parcel.readInt() != 0) RangeFilterItemValue.CREATOR.createFromParcel(parcel) else null,
        if(parcel.readInt() != 0) RangeFilterItemValue.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * Example: selected=false and count=null write 1, 0 and then 0; a present range writes 1
     * followed by its own min and max blocks.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        selected?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        count?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        isEnabled?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        range?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel,0)
        } ?: parcel.writeInt(0)
        selectedRange?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel,0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RangeFilterItemData> {
        override fun createFromParcel(parcel: Parcel): RangeFilterItemData {
            return RangeFilterItemData(parcel)
        }

        override fun newArray(size: Int): Array<RangeFilterItemData?> {
            return arrayOfNulls(size)
        }
    }

}
