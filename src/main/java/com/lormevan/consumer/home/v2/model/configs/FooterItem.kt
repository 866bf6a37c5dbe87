/*
 * Describes one footer entry by category and title, loaded by Gson and passed as a Parcelable.
 * FooterData writes and reads these entries one after another in a single parcel, so the two
 * strings must keep their order.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FooterItem(
    @SerializedName("category")
    val category: String?,
    @SerializedName("title")
    val title: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FooterItem> {
        /**
         * These are category values the code names as constants; category stays a free String, so
         * other values are also accepted.
         */
        const val CATEGORY_CURRENT_HOTEL: String = "current_hotel"
        const val CATEGORY_SIMILAR_HOTEL: String = "similar_hotel"

        override fun createFromParcel(parcel: Parcel): FooterItem {
            return FooterItem(parcel)
        }

        override fun newArray(size: Int): Array<FooterItem?> {
            return arrayOfNulls(size)
        }
    }
}
