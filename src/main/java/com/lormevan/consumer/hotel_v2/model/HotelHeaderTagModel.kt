/*
 * Holds a header tag made of an image URL, a hotel category string and an optional CTA, and copies
 * it through a Parcel. The Parcel constructor reads the fields in the same order writeToParcel
 * writes them.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class HotelHeaderTagModel(
        @SerializedName("image_url")
        val imageUrl: String? = null,

        @SerializedName("hotel_category")
        val hotelCategory: String? = null,

        @SerializedName("cta")
        val cta: CTA? = null
) : Parcelable {
    /**
     * writeString accepts null for the two strings, so they need no flag; the CTA is preceded by a
     * 0/1 presence int.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            when(parcel.readInt()) {
                0 -> null
                else -> CTA.CREATOR.createFromParcel(parcel)
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(hotelCategory)

        if(cta == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Delegating to the Parcel constructor keeps a single place where the read order is defined.
     */
    companion object CREATOR : Parcelable.Creator<HotelHeaderTagModel> {
        override fun createFromParcel(parcel: Parcel): HotelHeaderTagModel {
            return HotelHeaderTagModel(parcel)
        }

        override fun newArray(size: Int): Array<HotelHeaderTagModel?> {
            return arrayOfNulls(size)
        }
    }
}
