/*
 * Describes one city entry with image and action URLs, id, name, text color, info text and an
 * arrow flag, and copies it through an Android Parcel. Each of the two nullable primitives gets a
 * 0/1 presence flag ahead of its value, so the write order in writeToParcel must match the read
 * order in CREATOR.
 */
package com.lormevan.consumer.search_v2.sp1.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public data class SearchPage1City(
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("action_url") val actionUrl: String?,
    @SerializedName("city_id") val cityId: Int?,
    @SerializedName("city_name") val cityName: String?,
    @SerializedName("text_color") val textColor: String?,
    @SerializedName("info_text") val infoText: String?,
    @SerializedName("show_arrow") val showArrow: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(actionUrl)
        // cityId = 42 is written as the ints 1, 42, and a null id as a lone 0.
        if (cityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cityId)
        }
        parcel.writeString(cityName)
        parcel.writeString(textColor)
        parcel.writeString(infoText)
        // A present Boolean takes two ints: the flag 1, then 1 for true or 0 for false. Null takes
        // a single 0.
        if (showArrow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showArrow) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchPage1City> {
            // For showArrow, the first readInt is the presence flag, and the second turns any
            // nonzero value into true.
            override fun createFromParcel(parcel: Parcel): SearchPage1City = SearchPage1City(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<SearchPage1City?> = arrayOfNulls(size)
        }
    }
}
