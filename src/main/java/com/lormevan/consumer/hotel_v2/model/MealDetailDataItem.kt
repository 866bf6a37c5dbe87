/*
 * Pairs a title with content for one meal detail row, read by Gson from JSON and written to a
 * Parcel as two nullable strings.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MealDetailDataItem(
    @SerializedName("title")
    var title:String? = null,

    @SerializedName("content")
    var content:String? = null
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order matters: createFromParcel reads title then content, so swapping these lines would
        // swap the two fields.
        dest.writeString(title)
        dest.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<MealDetailDataItem> {
        override fun createFromParcel(parcel: Parcel): MealDetailDataItem {
            return MealDetailDataItem(
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<MealDetailDataItem?> {
            return arrayOfNulls(size)
        }
    }

}
