/*
 * Holds one applied search filter, parsed by Gson from the JSON keys in the annotations, and lets
 * it cross Android Parcel boundaries. writeToParcel and CREATOR.createFromParcel are a matched
 * pair. Both handle the three strings in declared order, then count and value, each behind an int
 * presence flag. Any change to the fields or their order must be made in both places.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class AppliedFilterData(
        @SerializedName("id") val id: String?,
        @SerializedName("filterKey") val key: String?,
        @SerializedName("title") var displayText: String?,
        @SerializedName("count") val count: Int?,
        @SerializedName("value") val value: RangeFilterItemValue?
) : BaseModel(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppliedFilterData?> = object : Parcelable.Creator<AppliedFilterData?> {
            override fun createFromParcel(`in`: Parcel): AppliedFilterData? {
                // Reads in exactly the write order. Each nullable non-string field has its flag
                // read first. For count=3 the ints 1,3 give 3, and a lone 0 gives null without
                // reading another int.
                return AppliedFilterData(
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() === 0) null else `in`.readInt(),
                        if (`in`.readInt() === 0) null else RangeFilterItemValue.CREATOR.createFromParcel(`in`)
                )
            }

            override fun newArray(size: Int): Array<AppliedFilterData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(key)
        dest.writeString(displayText)
        if (count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count)
        }
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            value.writeToParcel(dest, flags)
        }
    }

}
