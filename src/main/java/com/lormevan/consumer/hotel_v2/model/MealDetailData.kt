/*
 * Holds a meal detail block of label, title, subtitle and an optional list of MealDetailDataItem,
 * read by Gson and parceled field by field. items has no default, so callers must pass it, even as
 * null. createFromParcel mirrors writeToParcel: three strings, a presence flag, then a count and
 * each item's own fields.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MealDetailData(
    @SerializedName("label")
    var label:String? = null,

    @SerializedName("title")
    var title:String? = null,

    @SerializedName("subtitle")
    var subtitle:String? = null,

    @SerializedName("items")
    var items: MutableList<MealDetailDataItem>?
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(title)
        dest.writeString(subtitle)
        // Flag 0 means null; flag 1 is followed by the size, so an empty list comes back as an
        // empty list rather than null.
        dest.writeInt(if (items == null) 0 else 1)
        items?.let {
            dest.writeInt(it.size)
            for (item in it) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MealDetailData> {
        override fun createFromParcel(parcel: Parcel): MealDetailData {
            return MealDetailData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0)
                    null
                else {
                    mutableListOf<MealDetailDataItem>().apply {
                        // The size is read before the loop runs, so a size of 3 reads three items
                        // of two strings each.
                        for (i in 0 until parcel.readInt()) {
                            add(MealDetailDataItem.createFromParcel(parcel))
                        }
                    }
                })
        }

        override fun newArray(size: Int): Array<MealDetailData?> {
            return arrayOfNulls(size)
        }
    }

}
