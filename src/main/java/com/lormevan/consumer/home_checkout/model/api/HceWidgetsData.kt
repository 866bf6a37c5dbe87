/*
 * Wraps a single optional HceData under the JSON key "data" so it can be parcelled. Writing puts a
 * presence flag first and then the nested data. Reading checks that flag and hands the rest of the
 * parcel to HceData's creator.
 */
package com.lormevan.consumer.home_checkout.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HceWidgetsData(
    @SerializedName("data") val data: HceData?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag (0 = null, 1 = present) followed by the data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested data is written without a class name, so the read side calls
            // HceData.CREATOR directly.
            data.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HceWidgetsData> = object : Parcelable.Creator<HceWidgetsData> {
            override fun createFromParcel(parcel: Parcel): HceWidgetsData {
                // A flag of 0 gives null data, and any other value reads a full HceData.
                return HceWidgetsData(
                    if (parcel.readInt() == 0) null else HceData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<HceWidgetsData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
