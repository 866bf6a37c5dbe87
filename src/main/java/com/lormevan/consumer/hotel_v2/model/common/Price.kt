/*
 * Holds a slashed price and a current price as nullable strings read from JSON, and makes them
 * Parcelable.
 */
package com.lormevan.consumer.hotel_v2.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Price(@SerializedName("slasher_price") val slasherPrice: String? = null,
                 @SerializedName("price") val price: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both strings are written in this order, and createFromParcel reads them back in the same
     * order, so swapping either side mixes up the two prices.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(slasherPrice)
        out.writeString(price)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price?> = object : Parcelable.Creator<Price?> {
            override fun createFromParcel(`in`: Parcel): Price {
                return Price(`in`.readString(), `in`.readString())
            }

            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }
    }

}
